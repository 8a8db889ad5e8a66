package com.belrorix.camerakit.internal;

// Moves a stream of lens events onto the main scheduler.
public final class LensEventMapper implements Function {
    public final QualifiedSchedulers schedulers;

    public LensEventMapper(QualifiedSchedulers schedulers) {
        this.schedulers = schedulers;
    }

    @Override
    public Object apply(Object upstream) {
        return ((Observable2) upstream).observeOn(((Scheduler) schedulers).viewScheduler);
    }
}
