package com.belrorix.camerakit.internal;

// Reports, through the processor's reporter, each binding of an adjustment removed by the processor:
// its name, and false for removed.
public final class RemovedStateObserver implements Consumer2 {
    public final AdjustmentsProcessorImpl processor;

    public RemovedStateObserver(AdjustmentsProcessorImpl processor) {
        this.processor = processor;
    }

    @Override
    public void accept(Object binding) {
        processor.controllerFactory.report(new Pair2(((AdjustmentBinding) binding).name, false));
    }
}
