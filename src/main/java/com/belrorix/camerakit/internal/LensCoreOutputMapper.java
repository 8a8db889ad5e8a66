package com.belrorix.camerakit.internal;

// A stream of the lens core it is given.
public enum LensCoreOutputMapper implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return Observable2.just(value);
    }
}
