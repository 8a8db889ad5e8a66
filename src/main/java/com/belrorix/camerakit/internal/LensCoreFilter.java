package com.belrorix.camerakit.internal;

// Passes each lens core state on as it is.
public enum LensCoreFilter implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return value;
    }
}
