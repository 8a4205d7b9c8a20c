/*
 * Contract for running two equivalent operations and producing one result. An analyzer judges each
 * operation's result, and an executor runs the operations asynchronously.
 */
package com.taobao.top.common.cache.strategy;

import com.taobao.top.common.cache.OperationTimeoutException;
import com.taobao.top.common.cache.ops.Operation;
import com.taobao.top.common.cache.tair.ops.OperationAnalizer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public interface DuplicateStrategy<T> {
    /**
     * @param a 操作a
     * @param b 操作b
     * @return
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws OperationTimeoutException
     */
    Object duplicate(Operation<T> a, Operation<T> b)
            throws InterruptedException, ExecutionException, OperationTimeoutException;

    /**
     * AbstractDuplicateClient's setters read these getters to carry the analyzer and executor over
     * to a replacement strategy.
     */
    void setOperationAnalizer(OperationAnalizer<T> operationAnalizer);

    OperationAnalizer<T> getOperationAnalizer();

    void setOperationExecutor(Executor operationExecutor);

    Executor getOperationExecutor();
}
