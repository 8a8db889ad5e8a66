/*
 * Pool factory for executors: create makes a cached thread pool whose threads are named from
 * grpc-okhttp-%d, and close shuts one down. close casts to ExecutorService, so it expects an
 * instance made by create.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OkHttpExecutorPool implements ResourcePoolFactory {

    @Override
    public final void close(Object instance) {
        ((ExecutorService) ((Executor) instance)).shutdown();
    }

    @Override
    public final Object create() {
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
    }
}
