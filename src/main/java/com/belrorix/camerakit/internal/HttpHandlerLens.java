package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Set;

// Serves one lens session's HTTP requests through the app's handler, checked against the remote API specs.
public final class HttpHandlerLens {
    public final LensesComponent.HttpHandler httpHandler;
    public final Observable2 specs;
    public final RequestValidationStrategy strategy;
    public final Set allowedHosts;

    public HttpHandlerLens(LensesComponent.HttpHandler httpHandler, Observable2 specs, RequestValidationStrategy strategy, Set allowedHosts) {
        this.httpHandler = httpHandler;
        this.specs = specs;
        this.strategy = strategy;
        this.allowedHosts = allowedHosts;
    }
}
