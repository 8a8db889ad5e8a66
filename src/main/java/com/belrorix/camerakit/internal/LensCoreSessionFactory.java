package com.belrorix.camerakit.internal;

// Makes the session of each lens core with these options and this listener.
public final class LensCoreSessionFactory {
    public final Object options;
    public final Object listener;

    public LensCoreSessionFactory(Object options, Object listener) {
        this.options = options;
        this.listener = listener;
    }
}
