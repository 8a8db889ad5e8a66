package com.belrorix.camerakit.internal;

// How a channel's transport is secured: TLS, or none.
public enum TransportSecurity {
    TLS,
    PLAINTEXT
}
