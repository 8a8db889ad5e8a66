/*
 * Keeps one shared default Scheduler built over an IoSchedulerSupplier.
 */
package com.belrorix.camerakit.internal;

public final class Schedulers {
    public static final Scheduler DEFAULT = new Scheduler(new IoSchedulerSupplier());

    private Schedulers() {}
}
