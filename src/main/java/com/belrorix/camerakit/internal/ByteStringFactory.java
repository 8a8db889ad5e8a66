package com.belrorix.camerakit.internal;

public final class ByteStringFactory {
    private ByteStringFactory() {}

    // A ByteString holding a copy of the bytes, so later changes to the array don't reach it.
    public static ByteString of(byte[] bytes) {
        return new ByteString(bytes.clone());
    }
}
