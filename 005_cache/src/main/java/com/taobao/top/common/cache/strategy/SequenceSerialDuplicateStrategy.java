/*
 * Runs first and then second on the calling thread, returning the first result if it is a hit. Any
 * exception from the first is logged and swallowed so that the second still runs.
 */
package com.taobao.top.common.cache.strategy;

import com.taobao.top.common.cache.OperationTimeoutException;
import com.taobao.top.common.cache.ops.Operation;

import java.util.concurrent.ExecutionException;

public final class SequenceSerialDuplicateStrategy<T> extends
        AbstractDuplicateStrategy<T> {

    @Override
    public Object duplicateInternal(Operation<T> first, Operation<T> second)
            throws InterruptedException, ExecutionException,
            OperationTimeoutException {
        
        try {
            first.run();
            T firstRs = first.get();
            if (operationAnalizer.isHit(firstRs)) {
                return operationAnalizer.getValue(firstRs);
            }
        } catch (Exception e) {
            log.error("first op fail!", e);
        }
        second.run();
        // Failures of the second are not caught: its ExecutionException or the analyzer's
        // exception reaches the caller.
        T secondRs = second.get();
        if (operationAnalizer.isSuccess(secondRs)) {
            return operationAnalizer.getValue(secondRs);
        } else {
            operationAnalizer.throwException(second.getName(), secondRs);
        }

        return null;
    }
}
