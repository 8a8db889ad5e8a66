package com.belrorix.camerakit.internal;

public interface ValueProvider {
    ProvidedValue provide();
}
