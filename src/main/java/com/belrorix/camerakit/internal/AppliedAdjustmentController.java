package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

// The controller handed out for an applied adjustment: the processor's own [controller], and the
// registration of the processor that applied it.
public final class AppliedAdjustmentController {
    public final Object controller;
    public final Observable2 registration;

    public AppliedAdjustmentController(AdjustmentsComponent.Adjustment adjustment, Object controller, Observable2 adjustmentMaps,
            MetricEventReporter reporter, Observable2 registration, Scheduler observeScheduler, Disposer disposer) {
        this.controller = controller;
        this.registration = registration;
    }
}
