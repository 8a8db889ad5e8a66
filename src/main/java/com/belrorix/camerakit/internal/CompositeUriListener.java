package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.listener.UriListener;
import java.util.List;

// Gives each URI request of the core's lenses to the handlers, in list order.
public final class CompositeUriListener implements UriListener {
    public final ComponentHost lensCore;
    public final List<UriDataHandler> handlers;

    public CompositeUriListener(ComponentHost lensCore, List<UriDataHandler> handlers) {
        this.lensCore = lensCore;
        this.handlers = handlers;
    }
}
