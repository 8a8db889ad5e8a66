package com.belrorix.camerakit.internal;

// Passes each audio frame on as it is.
public enum AudioFrameFilter implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return value;
    }
}
