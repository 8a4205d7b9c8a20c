/*
 * A FutureTask that carries a display name and an optional CountDownLatch. It counts the latch
 * down after each run, so a thread waiting on the latch wakes once the task has finished, whether
 * it returned or threw. AbstractDuplicateStrategy sets the latch before handing the task to an
 * executor.
 */
package com.taobao.top.common.cache.ops;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

public abstract class Operation<T> extends FutureTask<T> {

    private String name;
    private CountDownLatch latch;

    public void setName(String name) {
        this.name = name;
    }

    public void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    public String getName() {
        return name;
    }

    protected Operation(CountDownLatch latch, Callable<T> call) {
        super(call);
        this.latch = latch;
    }

    @Override
    public void run() {
        super.run();
        if (latch != null)
            latch.countDown();
    }

    @Override
    public String toString() {
        String state = "ready";
        String result = "";
        // a cancelled task also reports isDone(), so check cancellation first
        if (isCancelled()) {
            state = "cancelled";
        } else if (isDone()) {
            state = "done";
            try {
                // If the task threw or returned null, get().toString() fails and the error is
                // rethrown wrapped in IllegalStateException.
                result = get().toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return String.format("%s state:%s result:%s", this.name + hashCode(),
                state, result);
    }
}
