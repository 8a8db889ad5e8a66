package com.belrorix.camerakit.internal;

// The content component's resource resolver, resolved when first read.
public final class ContentStatusProvider {
    public final Lazy lazy;

    public ContentStatusProvider(Lazy lazy) {
        this.lazy = lazy;
    }
}
