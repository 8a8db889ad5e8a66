package com.belrorix.camerakit.internal;

// The adjustments of the lens adjustments component.
public final class AdjustmentsSource {
    public final LensAdjustmentsComponent component;

    public AdjustmentsSource(LensAdjustmentsComponent component) {
        this.component = component;
    }
}
