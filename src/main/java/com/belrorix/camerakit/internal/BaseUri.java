package com.belrorix.camerakit.internal;

import java.net.URI;

// The address a remote asset loader resolves asset paths against.
public final class BaseUri {
    public final URI uri;

    public BaseUri(URI uri) {
        this.uri = uri;
    }
}
