package com.belrorix.camerakit.internal;

// Where a layer goes relative to the lens: its kind, and its order among layers of that kind.
public interface LayerKind {
    int order();
}
