/*
 * Runs both operations in parallel and waits for both. It returns the value of a only when both
 * succeed; otherwise it throws an ExecutionException whose message joins both results with a
 * newline.
 */
package com.taobao.top.common.cache.strategy;

import com.taobao.top.common.cache.OperationTimeoutException;
import com.taobao.top.common.cache.ops.Operation;

import java.util.concurrent.ExecutionException;

public final class AllOverParallelDuplicateStrategy<T> extends
        AbstractDuplicateStrategy<T> {

    @Override
    public Object duplicateInternal(Operation<T> a, Operation<T> b)
            throws InterruptedException, ExecutionException,
            OperationTimeoutException {
        runParallelWaitAll(a, b);

        T arc = a.get();
        T brc = b.get();
        if (operationAnalizer.isSuccess(arc)
                && operationAnalizer.isSuccess(brc))
            return operationAnalizer.getValue(arc);
        else
            throw new ExecutionException(arc + "\n" + brc, null);
    }
}
