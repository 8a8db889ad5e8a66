package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Hands out the one reference through which the session's parts read the app's options.
public final class ExternalOptionsSupplier implements Provider {
    public final AtomicReference reference;

    public ExternalOptionsSupplier(AtomicReference reference) {
        this.reference = reference;
    }

    @Override
    public Object get() {
        return this.reference;
    }
}
