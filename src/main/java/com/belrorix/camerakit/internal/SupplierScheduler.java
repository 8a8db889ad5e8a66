package com.belrorix.camerakit.internal;

// Supplies values on a part's scheduler.
public final class SupplierScheduler {
    private SupplierScheduler() {}

    public static ScheduledSupplier supplyOn(Action supplier, Scheduler scheduler) {
        return new ScheduledSupplier(supplier, scheduler.executor);
    }
}
