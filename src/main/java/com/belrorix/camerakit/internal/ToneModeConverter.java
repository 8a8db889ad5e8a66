package com.belrorix.camerakit.internal;

// Converts the tone mode adjustment's amount for the lens that renders it.
public enum ToneModeConverter {
    INSTANCE
}
