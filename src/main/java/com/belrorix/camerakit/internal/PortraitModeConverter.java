package com.belrorix.camerakit.internal;

// Converts the portrait adjustment's blur for the lens that renders it.
public enum PortraitModeConverter {
    INSTANCE
}
