package com.belrorix.camerakit.internal;

// The session's settings the app chose: here, whether the vendor id of this install may be used.
public interface SessionConfiguration {
    OptInVendorId apply(OptInVendorIdSource source);
}
