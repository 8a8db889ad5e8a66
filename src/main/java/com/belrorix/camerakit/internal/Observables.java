package com.belrorix.camerakit.internal;

public final class Observables {
    // Completes at once without a value.
    public static final Observable2 EMPTY = EmptyMaybe.EMPTY;

    // The views, delivered on the scheduler when one is given.
    public static Observable2 viewsOn(TaskScheduler scheduler, Observable2 views) {
        return scheduler == null ? views : views.observeOn(scheduler);
    }

    private Observables() {}
}
