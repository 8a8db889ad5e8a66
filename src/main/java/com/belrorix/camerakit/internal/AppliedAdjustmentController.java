package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

// The controller handed out for an applied adjustment: the processor's own [controller], with the
// adjustment maps, reporter, registration, scheduler and disposer of the processor that applied it.
public final class AppliedAdjustmentController {
    public final AdjustmentsComponent.Adjustment adjustment;
    public final Object controller;
    public final Observable2 adjustmentMaps;
    public final MetricEventReporter reporter;
    public final Observable2 registration;
    public final Scheduler observeScheduler;
    public final Disposer disposer;

    public AppliedAdjustmentController(AdjustmentsComponent.Adjustment adjustment, Object controller, Observable2 adjustmentMaps,
            MetricEventReporter reporter, Observable2 registration, Scheduler observeScheduler, Disposer disposer) {
        this.adjustment = adjustment;
        this.controller = controller;
        this.adjustmentMaps = adjustmentMaps;
        this.reporter = reporter;
        this.registration = registration;
        this.observeScheduler = observeScheduler;
        this.disposer = disposer;
    }
}
