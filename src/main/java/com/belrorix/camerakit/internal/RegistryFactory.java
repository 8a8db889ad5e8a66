package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

// Makes the registry of applied adjustments, keyed by adjustment.
public enum RegistryFactory implements Provider {
    INSTANCE;

    @Override
    public Object get() {
        return new ConcurrentHashMap();
    }
}
