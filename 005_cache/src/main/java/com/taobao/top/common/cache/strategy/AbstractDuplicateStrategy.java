/*
 * Shared base for strategies that combine two equivalent operations into one result. duplicate
 * routes to the subclass when both operations exist and to onlyOne when exactly one does. The
 * helpers submit operations to the configured executor and can block on a latch until the first or
 * both have finished. Results are judged by the operation analyzer, which must be set along with
 * the executor before any operation runs, or calls on them throw NullPointerException.
 */
package com.taobao.top.common.cache.strategy;

import com.taobao.top.common.cache.OperationTimeoutException;
import com.taobao.top.common.cache.ops.Operation;
import com.taobao.top.common.cache.tair.ops.OperationAnalizer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractDuplicateStrategy<T> implements
        DuplicateStrategy<T> {
    protected transient Log log = LogFactory.getLog(getClass());
    protected OperationAnalizer<T> operationAnalizer;
    private Executor operationExecutor;

    public void setOperationAnalizer(OperationAnalizer<T> operationAnalizer) {
        this.operationAnalizer = operationAnalizer;
    }

    public OperationAnalizer<T> getOperationAnalizer() {
        return operationAnalizer;
    }

    public void setOperationExecutor(Executor exe) {
        this.operationExecutor = exe;
    }

    public Executor getOperationExecutor() {
        return operationExecutor;
    }

    public final Object duplicate(Operation<T> a, Operation<T> b)
            throws InterruptedException, ExecutionException,
            OperationTimeoutException {
        if ((a == null) && (b == null)) {
            throw new IllegalStateException("a, b can't be null both");
        } else if ((a != null) && (b != null)) {
            return duplicateInternal(a, b);
        } else {
            Operation<T> valid = (a != null) ? a : b;
            // With only one operation there is nothing to duplicate, so it is run and judged
            // alone.
            return onlyOne(valid);
        }
    }

    protected abstract Object duplicateInternal(Operation<T> a,
            Operation<T> b) throws InterruptedException,
            ExecutionException, OperationTimeoutException;

    protected void runParallel(final Operation<?> a, Operation<?> b) {
        operationExecutor.execute(a);
        operationExecutor.execute(b);
    }
    protected void runOne(Operation<?> a) {
        operationExecutor.execute(a);
    }
    protected void runParallelWaitFirst(Operation<?> a, Operation<?> b)
            throws InterruptedException {
        runParallelWithLatch(a, b, 1);
    }

    protected void runParallelWaitAll(Operation<?> a, Operation<?> b)
            throws InterruptedException {
        runParallelWithLatch(a, b, 2);
    }

    private void runParallelWithLatch(Operation<?> a, Operation<?> b,
            int countDown) throws InterruptedException {
        // The latch is attached before execution starts, so the countDown in Operation.run cannot
        // be missed. A count of 1 returns after whichever operation finishes first; a count of 2
        // returns after both.
        CountDownLatch latch = new CountDownLatch(countDown);
        a.setLatch(latch);
        b.setLatch(latch);
        runParallel(a, b);
        latch.await();
    }
    protected Object onlyOne(Operation<T> a)
            throws OperationTimeoutException, ExecutionException, InterruptedException {
        runOne(a);
        T rs=a.get();
        // A failed result goes to throwException. The null return after it is reached only if the
        // analyzer returns instead of throwing.
        if (operationAnalizer.isSuccess(rs))
            return operationAnalizer.getValue(rs);
        else
            operationAnalizer.throwException(a.getName(), rs);
        return null;
    }
}
