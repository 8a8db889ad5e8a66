package com.belrorix.camerakit.internal;

// Marks that no value is present.
public enum OptionalNone {
    INSTANCE
}
