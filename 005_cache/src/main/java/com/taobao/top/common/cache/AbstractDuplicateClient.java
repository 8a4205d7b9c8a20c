package com.taobao.top.common.cache;

import com.taobao.top.common.cache.strategy.DuplicateStrategy;

public abstract class AbstractDuplicateClient<T, P, I> extends
        AbstractCacheClient {
     protected DuplicateStrategy<I> readIncrementStrategy;
     protected DuplicateStrategy<I> writeIncrementStrategy;
     protected DuplicateStrategy<T> readStrategy;
     protected DuplicateStrategy<P> checkedWriteStrategy;
     protected DuplicateStrategy<P> uncheckedWriteStrategy;

    /**
     * If the new strategy lacks an analyzer or an executor while readIncrementStrategy is still
     * null, the copy calls a getter on null and throws NullPointerException, so set a complete
     * strategy first.
     */
    public void setReadIncrementStrategy(DuplicateStrategy<I> incrementStrategy) {
        if (incrementStrategy.getOperationAnalizer() == null)
            incrementStrategy.setOperationAnalizer(readIncrementStrategy
                    .getOperationAnalizer());
        if (incrementStrategy.getOperationExecutor() == null)
            incrementStrategy.setOperationExecutor(readIncrementStrategy
                    .getOperationExecutor());
        this.readIncrementStrategy = incrementStrategy;
    }

    public void setWriteIncrementStrategy(
            DuplicateStrategy<I> incrementStrategy) {
        if (incrementStrategy.getOperationAnalizer() == null)
            incrementStrategy.setOperationAnalizer(writeIncrementStrategy
                    .getOperationAnalizer());
        if (incrementStrategy.getOperationExecutor() == null)
            incrementStrategy.setOperationExecutor(writeIncrementStrategy
                    .getOperationExecutor());
        this.writeIncrementStrategy = incrementStrategy;
    }

    public void setReadStrategy(DuplicateStrategy<T> readStrategy) {
        if (readStrategy.getOperationAnalizer() == null)
            readStrategy.setOperationAnalizer(this.readStrategy
                    .getOperationAnalizer());
        if (readStrategy.getOperationExecutor() == null)
            readStrategy.setOperationExecutor(this.readStrategy
                    .getOperationExecutor());
        // The field is assigned only after both copies, because the copies read the strategy being
        // replaced.
        this.readStrategy = readStrategy;
    }

    public void setCheckedWriteStrategy(
            DuplicateStrategy<P> checkedWriteStrategy) {
        if (checkedWriteStrategy.getOperationAnalizer() == null)
            checkedWriteStrategy.setOperationAnalizer(this.checkedWriteStrategy
                    .getOperationAnalizer());
        if (checkedWriteStrategy.getOperationExecutor() == null)
            checkedWriteStrategy.setOperationExecutor(this.checkedWriteStrategy
                    .getOperationExecutor());
        this.checkedWriteStrategy = checkedWriteStrategy;
    }

    public void setUncheckedWriteStrategy(
            DuplicateStrategy<P> uncheckedWriteStrategy) {
        if (uncheckedWriteStrategy.getOperationAnalizer() == null)
            uncheckedWriteStrategy
                    .setOperationAnalizer(this.uncheckedWriteStrategy
                            .getOperationAnalizer());
        if (uncheckedWriteStrategy.getOperationExecutor() == null)
            uncheckedWriteStrategy
                    .setOperationExecutor(this.uncheckedWriteStrategy
                            .getOperationExecutor());
        this.uncheckedWriteStrategy = uncheckedWriteStrategy;
    }
}
