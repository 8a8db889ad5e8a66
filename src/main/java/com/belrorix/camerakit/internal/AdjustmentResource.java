package com.belrorix.camerakit.internal;

// The content of a bundled resource of [kind] (adjustments, watermarks) as it was read.
public final class AdjustmentResource {
    public final byte[] content;

    public AdjustmentResource(String kind, byte[] content) {
        this.content = content;
    }
}
