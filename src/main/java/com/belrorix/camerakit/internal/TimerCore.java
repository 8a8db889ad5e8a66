package com.belrorix.camerakit.internal;

// A lens processing core of a session: times the lenses of the session.
public final class TimerCore implements LayerTransformer {
    public final ComponentHost environment;

    public TimerCore(ComponentHost environment) {
        this.environment = environment;
    }
}
