package com.belrorix.camerakit.internal;

// Reports, through the processor's reporter, each binding of an adjustment applied by the processor:
// its name, and true for applied.
public final class AppliedStateObserver implements Consumer2 {
    public final AdjustmentsProcessorImpl processor;

    public AppliedStateObserver(AdjustmentsProcessorImpl processor) {
        this.processor = processor;
    }

    @Override
    public void accept(Object binding) {
        processor.controllerFactory.report(new Pair2(((AdjustmentBinding) binding).name, true));
    }
}
