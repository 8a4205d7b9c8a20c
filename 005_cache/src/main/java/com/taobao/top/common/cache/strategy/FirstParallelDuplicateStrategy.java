/*
 * Starts both operations in parallel and takes the first to finish. A hit there returns at once;
 * otherwise it waits for the other operation and returns its value if it succeeded, else lets the
 * analyzer throw.
 */
package com.taobao.top.common.cache.strategy;

import com.taobao.top.common.cache.OperationTimeoutException;
import com.taobao.top.common.cache.ops.Operation;

import java.util.concurrent.ExecutionException;

public final class FirstParallelDuplicateStrategy<T> extends
        AbstractDuplicateStrategy<T> {

    @Override
    public Object duplicateInternal(Operation<T> a, Operation<T> b)
            throws InterruptedException, ExecutionException,
            OperationTimeoutException {
        runParallelWaitFirst(a, b);

        Operation<T> first = null;
        Operation<T> second = null;
        boolean aDone = a.isDone();
        boolean bDone = b.isDone();
        // When both are already done, a is preferred. If the first operation threw, first.get
        // rethrows its ExecutionException and the other result is not consulted.
        if (aDone) {
            first = a;
            second = b;
        } else if (bDone) {
            first = b;
            second = a;
        } else {
            throw new IllegalStateException("Illegal operation state!");
        }
        T firstRs = first.get();
        if (operationAnalizer.isHit(firstRs)) {
            return operationAnalizer.getValue(firstRs);
        } else {
            T secondRs = second.get();
            if (operationAnalizer.isSuccess(secondRs)) {
                return operationAnalizer.getValue(secondRs);
            } else {
                operationAnalizer.throwException(second.getName(), secondRs);
            }
        }
        return null;
    }
}
