package com.belrorix.camerakit.internal;

// Where a lens goes among combined lenses: its render order and chain group, each null when not set.
public final class LensOrdering {
    public final Integer renderOrder;
    public final Integer chainGroup;

    public LensOrdering(Integer renderOrder, Integer chainGroup) {
        this.renderOrder = renderOrder;
        this.chainGroup = chainGroup;
    }
}
