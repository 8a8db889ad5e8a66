package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

// Supplies the controller the processor gave for an applied adjustment.
public final class AppliedControllerSupplier implements Provider {
    public final AdjustmentsComponent.Processor.Result.Applied applied;

    public AppliedControllerSupplier(AdjustmentsComponent.Processor.Result.Applied applied) {
        this.applied = applied;
    }

    @Override
    public Object get() {
        return applied.getController();
    }
}
