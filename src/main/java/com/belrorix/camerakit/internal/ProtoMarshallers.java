package com.belrorix.camerakit.internal;

// The extension registry the proto marshallers parse with.
public final class ProtoMarshallers {
    public static final LiteExtensionRegistry extensionRegistry = LiteExtensionRegistry.getGlobalInstance();

    private ProtoMarshallers() {}
}
