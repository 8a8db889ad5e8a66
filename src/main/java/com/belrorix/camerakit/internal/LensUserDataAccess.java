package com.belrorix.camerakit.internal;

// Whether a requested lens may read the user's data.
public enum LensUserDataAccess {
    UNRESTRICTED,
    RESTRICTED
}
