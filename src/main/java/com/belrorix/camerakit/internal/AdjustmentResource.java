package com.belrorix.camerakit.internal;

// The content of a bundled resource of [kind] (adjustments, watermarks) as it was read.
public final class AdjustmentResource {
    public final String kind;
    public final byte[] content;

    public AdjustmentResource(String kind, byte[] content) {
        this.kind = kind;
        this.content = content;
    }
}
