/*
 * The schedulers of a session by their use: serialScheduler runs one task at a time, in order.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledExecutorService;

public final class DefaultQualifiedSchedulers implements QualifiedSchedulers {
    public final TaskScheduler serialScheduler;

    public DefaultQualifiedSchedulers(TaskScheduler serialScheduler) {
        this.serialScheduler = serialScheduler;
    }

    // The serial scheduler of the part labelled label, on the session's computation pool.
    public DefaultQualifiedSchedulers(Label label, ExecutorsHolder executors) {
        this(new SerialScheduler((ScheduledExecutorService) executors.computationExecutor.getValue()));
    }
}
