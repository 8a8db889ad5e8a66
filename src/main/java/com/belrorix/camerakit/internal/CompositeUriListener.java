package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.listener.UriListener;
import java.util.List;

// The URI listener of the core's lenses over the URI data handlers; the native core stand-in sends
// it no requests.
public final class CompositeUriListener implements UriListener {
    public CompositeUriListener(ComponentHost lensCore, List<UriDataHandler> handlers) {
    }
}
