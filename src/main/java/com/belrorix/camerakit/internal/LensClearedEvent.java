package com.belrorix.camerakit.internal;

// The core holds no lens any more.
public final class LensClearedEvent extends AbstractRenderEvent {
    public static final LensClearedEvent INSTANCE = new LensClearedEvent();

    private LensClearedEvent() {}
}
