package com.belrorix.camerakit.internal;

// The content component's repository, resolved when first read.
public final class LazyContentRepository implements ContentRepository {
    public final Lazy lazy;

    public LazyContentRepository(Lazy lazy) {
        this.lazy = lazy;
    }
}
