package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// The session's two pools, each made on first use: transport work on as many threads as it needs
// (idle ones end after a minute), computation on one thread per processor. The thread factories
// come from threadFactories (name, priority); each pool made is logged (tag, message).
public final class ExecutorsHolder {
    public final Lazy transportExecutor;
    public final Lazy computationExecutor;

    public ExecutorsHolder(BinaryFunction logger, BinaryFunction threadFactories) {
        this.transportExecutor = new Lazy(() -> {
            logger.apply("ExecutorsHolder", "Creating transport executor");
            return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(),
                    (ThreadFactory) threadFactories.apply("CameraKit-Transport", Thread.NORM_PRIORITY));
        });
        this.computationExecutor = new Lazy(() -> {
            logger.apply("ExecutorsHolder", "Creating computation executor");
            return new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                    (ThreadFactory) threadFactories.apply("CameraKit-Computation", Thread.NORM_PRIORITY));
        });
    }
}
