package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// The lenses graph: the owner of the session's shared references and the adjustments set on it.
public final class LensesGraph implements LensesImpl {
    public final OwnerHolder store;
    public final AtomicReference adjustmentsRef = new AtomicReference();

    public LensesGraph(OwnerHolder store) {
        this.store = store;
    }

    // The graph itself, as the lenses component its holder provides once it is made.
    public LensesGraph getInstance() {
        return this;
    }
}
