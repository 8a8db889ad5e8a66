package com.belrorix.camerakit.internal;

// Whether a lens event names a lens.
public enum LensEventFilter implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return !((LensEvent) value).getLensId().isEmpty();
    }
}
