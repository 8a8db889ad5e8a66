package com.belrorix.camerakit.internal;

// The gesture source of one lens core.
public final class DefaultGestureSource implements GestureSource {
    public final ComponentHost lensCore;

    public DefaultGestureSource(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }
}
