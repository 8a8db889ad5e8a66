package com.belrorix.camerakit.internal;

// The lens loader of one lens core.
public final class LensLoaderImpl implements CoreLensLoader {
    public final ComponentHost lensCore;

    public LensLoaderImpl(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }
}
