/*
 * The schedulers of a session by their use: serialScheduler runs one task at a time, in order.
 */
package com.belrorix.camerakit.internal;

public final class DefaultQualifiedSchedulers implements QualifiedSchedulers {
    public final TaskScheduler serialScheduler;

    public DefaultQualifiedSchedulers(TaskScheduler serialScheduler) {
        this.serialScheduler = serialScheduler;
    }
}
