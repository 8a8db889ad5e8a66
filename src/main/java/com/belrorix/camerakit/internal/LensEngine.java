package com.belrorix.camerakit.internal;

// Runs one lens session over the repository, the session extras and the extension handler.
public final class LensEngine {
    public final LensSession session;
    public final LensDataSource repository;
    public final Observable2 extras;
    public final ErrorHandler errorHandler;
    public final LensHandlerRef handlerRef;

    public LensEngine(LensSession session, LensDataSource repository, Observable2 extras, ErrorHandler errorHandler, LensHandlerRef handlerRef) {
        this.session = session;
        this.repository = repository;
        this.extras = extras;
        this.errorHandler = errorHandler;
        this.handlerRef = handlerRef;
    }
}
