package com.belrorix.camerakit.internal;

// The value of supplier, worked out on scheduler for each subscription: one value, then completion.
public final class ScheduledSupplier extends Observable2 {
    private final Action supplier;
    private final TaskScheduler scheduler;

    public ScheduledSupplier(Action supplier, TaskScheduler scheduler) {
        Checks.checkNotNullParameter(supplier, "supplier");
        Checks.checkNotNullParameter(scheduler, "scheduler");
        this.supplier = supplier;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer observer) {
        new SubscribeOnStream(Observable2.fromCallable(supplier::invoke), scheduler).subscribe(observer);
    }
}
