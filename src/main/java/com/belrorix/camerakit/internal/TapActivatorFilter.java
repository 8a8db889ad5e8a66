package com.belrorix.camerakit.internal;

// Passes each composite view on as it is.
public enum TapActivatorFilter implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return value;
    }
}
