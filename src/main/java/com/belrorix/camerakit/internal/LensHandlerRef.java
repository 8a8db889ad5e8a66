package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

// A lens URI data handler an extension supplied, with the main lens repository.
public final class LensHandlerRef {
    public final LensDataSource repository;
    public final LensUriDataHandler handler;

    public LensHandlerRef(LensDataSource repository, LensUriDataHandler handler) {
        this.repository = repository;
        this.handler = handler;
    }
}
