package com.belrorix.camerakit.internal;

// The shared empty byte array buffers start with.
public final class EmptyBuffers {
    public static final byte[] EMPTY = new byte[0];

    private EmptyBuffers() {}
}
