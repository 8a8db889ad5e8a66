package com.belrorix.camerakit.internal;

// Turns each value (a camera lifecycle value, a lens core) into a stream of that value.
public enum LensEvents implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return Observable2.just(value);
    }
}
