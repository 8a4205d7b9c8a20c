/*
 * Submits both operations to the executor and returns null at once, without waiting for them or
 * checking their results.
 */
package com.taobao.top.common.cache.strategy;

import com.taobao.top.common.cache.OperationTimeoutException;
import com.taobao.top.common.cache.ops.Operation;

import java.util.concurrent.ExecutionException;

public final class UncheckedParallelDuplicateStrategy<T> extends AbstractDuplicateStrategy<T> {

    @Override
    public Object duplicateInternal(Operation<T> a, Operation<T> b)
            throws InterruptedException, ExecutionException, OperationTimeoutException {
        runParallel(a, b);
        
        return null;
    }
}
