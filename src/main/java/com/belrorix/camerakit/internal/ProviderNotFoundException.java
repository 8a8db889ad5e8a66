package com.belrorix.camerakit.internal;

// No channel transport provider is available on this device.
public final class ProviderNotFoundException extends RuntimeException {
    public ProviderNotFoundException() {
        super("No functional channel service provider found. Try adding a dependency on a transport");
    }
}
