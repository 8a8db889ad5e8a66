package com.belrorix.camerakit.internal;

// Turns messages of one type into bytes and back, by way of its default instance.
public final class ProtoMarshaller {
    public final AbstractMessage defaultInstance;

    public ProtoMarshaller(AbstractMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
