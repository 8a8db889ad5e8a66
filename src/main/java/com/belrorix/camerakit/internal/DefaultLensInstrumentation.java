package com.belrorix.camerakit.internal;

// The instrumentation of one lens core, timed by timeSource, over the native log stream.
public final class DefaultLensInstrumentation implements LensInstrumentation {
    public final Clock timeSource;
    public final Observable2 logStream;

    public DefaultLensInstrumentation(Clock timeSource, Observable2 logStream) {
        this.timeSource = timeSource;
        this.logStream = logStream;
    }
}
