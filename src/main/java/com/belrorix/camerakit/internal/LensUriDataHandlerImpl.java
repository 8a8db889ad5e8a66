package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

// A lens core's URI data handler for the app's handler, over the lenses of the session's repository.
public final class LensUriDataHandlerImpl implements UriDataHandler {
    public final LensDataSource lensRepository;
    public final LensUriDataHandler handler;

    public LensUriDataHandlerImpl(LensDataSource lensRepository, LensUriDataHandler handler) {
        Checks.checkNotNullParameter(lensRepository, "lensRepository");
        Checks.checkNotNullParameter(handler, "handler");
        this.lensRepository = lensRepository;
        this.handler = handler;
    }
}
