package com.belrorix.camerakit.internal;

// The adjustments of the lens adjustments component.
public final class AdjustmentsSource {
    public AdjustmentsSource(LensAdjustmentsComponent component) {
    }
}
