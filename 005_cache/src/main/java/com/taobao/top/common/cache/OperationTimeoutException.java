package com.taobao.top.common.cache;

/**
 * The cache did not answer in time (a connection error of the cluster).
 */
public class OperationTimeoutException extends Exception {
    private static final long serialVersionUID = 1L;

    public OperationTimeoutException() {
        super();
    }

    public OperationTimeoutException(String message) {
        super(message);
    }
}
