package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Holds the session's dispatcher and no-network transformer once they are set.
public final class Owner implements OwnerHolder {
    public final AtomicReference dispatcherRef = new AtomicReference();
    public final AtomicReference noNetworkRef = new AtomicReference();
}
