package com.belrorix.camerakit.internal;

// Headers the SDK adds to its calls.
public final class HeaderKeys {
    public static final MetadataKey REQUEST_ID = new MetadataKey("x-request-id");

    private HeaderKeys() {}
}
