package com.belrorix.camerakit.internal;

// The defaults every configuration (COF) request starts from.
public enum CofRequestDefaults {
    INSTANCE
}
