package com.belrorix.camerakit.internal;

// Views a stream as a Single: subscribing to it subscribes to the stream and relays what it sends.
public final class SingleConverter {
    public final Observable2 source;

    public SingleConverter(Observable2 source) {
        this.source = source;
    }

    public Single toSingle() {
        return new HiddenStream(source);
    }
}
