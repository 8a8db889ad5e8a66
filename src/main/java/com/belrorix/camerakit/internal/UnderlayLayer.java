package com.belrorix.camerakit.internal;

// A layer drawn under the lens, at [order] among the underlays.
public final class UnderlayLayer implements LayerKind {
    public final int order;

    public UnderlayLayer(int order) {
        this.order = order;
    }

    @Override
    public int order() {
        return order;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnderlayLayer && ((UnderlayLayer) other).order == order;
    }

    @Override
    public int hashCode() {
        return order;
    }
}
