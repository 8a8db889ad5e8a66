package com.belrorix.camerakit.internal;

// The configuration (COF) values used until a response gives others.
public enum CofResponseDefaults {
    INSTANCE
}
