package com.taobao.top.datapush.common;

/**
 * an operation that may be retried.
 */
public interface RetryOperation<T> {

    /**
     * execute operation, this may throw some exception.
     * 
     * @return the result of execute
     * @throws Exception
     *             it can throw any exception in this method.
     */
    public T execute() throws Exception;
}
