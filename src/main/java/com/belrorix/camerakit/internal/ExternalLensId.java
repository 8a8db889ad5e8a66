package com.belrorix.camerakit.internal;

// A lens as identified outside the SDK.
public final class ExternalLensId {
    public final LensRecord.Info lens;

    public ExternalLensId(LensRecord.Info lens) {
        this.lens = lens;
    }
}
