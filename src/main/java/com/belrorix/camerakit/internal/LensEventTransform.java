package com.belrorix.camerakit.internal;

// The mute signal of a camera lifecycle value: its flag when it is one, else false.
public enum LensEventTransform implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return Observable2.just(value instanceof Boolean ? value : Boolean.FALSE);
    }
}
