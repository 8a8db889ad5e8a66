package com.belrorix.camerakit.internal;

// A stream built on an upstream source.
public abstract class SourcedEventStream extends EventStream {
    public final EventSource source;

    public SourcedEventStream(EventSource source) {
        this.source = source;
    }
}
