package com.belrorix.camerakit.internal;

// What every carousel view stream gets: one subscription to the view shared by its observers.
public enum DefaultOperators implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return ((Observable2) value).share();
    }
}
