package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;

// Where a channel takes an executor from: always the one it was made with.
public final class ExecutorPool {
    public final Executor executor;

    public ExecutorPool(Executor executor) {
        Checks.checkNotNullParameter(executor, "executor");
        this.executor = executor;
    }
}
