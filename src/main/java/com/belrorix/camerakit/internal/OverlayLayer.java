package com.belrorix.camerakit.internal;

// A layer drawn over the lens, at [order] among the overlays.
public final class OverlayLayer implements LayerKind {
    public final int order;

    public OverlayLayer(int order) {
        this.order = order;
    }

    @Override
    public int order() {
        return order;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OverlayLayer && ((OverlayLayer) other).order == order;
    }

    @Override
    public int hashCode() {
        return order;
    }
}
