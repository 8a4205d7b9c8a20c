/*
 * Runs the two operations one after the other on the calling thread, in an order picked from the
 * clock. The second is skipped when the first result is a hit.
 */
package com.taobao.top.common.cache.strategy;

import com.taobao.top.common.cache.OperationTimeoutException;
import com.taobao.top.common.cache.ops.Operation;

import java.util.concurrent.ExecutionException;

public final class RandomSerialDuplicateStrategy<T> extends
        AbstractDuplicateStrategy<T> {

    @Override
    public Object duplicateInternal(Operation<T> a, Operation<T> b)
            throws InterruptedException, ExecutionException,
            OperationTimeoutException {
        Operation<T> first = null;
        Operation<T> second = null;
        // An even millisecond time runs a first and an odd one runs b first; for example, at 1001
        // ms b runs, then a. run is called directly, so no executor is needed.
        if ((System.currentTimeMillis() % 2) == 0) {
            first = a;
            second = b;
        } else {
            first = b;
            second = a;
        }
        first.run();
        T firstRs = first.get();
        if (operationAnalizer.isHit(firstRs)) {
            return operationAnalizer.getValue(firstRs);
        } else {
            second.run();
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
