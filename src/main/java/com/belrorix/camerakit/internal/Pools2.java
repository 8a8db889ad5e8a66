package com.belrorix.camerakit.internal;

public final class Pools2 {
    private static final CallEventListener NONE = new CallEventListener() {
    };

    private Pools2() {}

    // Gives every call the same listener, which hears nothing.
    public static CallEventListener.Factory emptyEventListenerFactory() {
        return call -> NONE;
    }
}
