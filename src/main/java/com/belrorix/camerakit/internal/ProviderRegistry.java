/*
 * Collects dependency providers into a list sized for the expected count, beside a small pending
 * list.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProviderRegistry {
    static final boolean $assertionsDisabled = true;
    public final List providers;
    public final List pending;

    public ProviderRegistry(int i) {
        // With a size of 0 the list is the immutable empty list, so a later addProvider throws
        // UnsupportedOperationException.
        this.providers = i == 0 ? Collections.emptyList() : new ArrayList<>(i);
        this.pending = new ArrayList<>(1);
    }

    public final void addProvider(Provider provider) {
        if ($assertionsDisabled || provider != null) {
            this.providers.add(provider);
            return;
        }
        throw new AssertionError("Codegen error? Null provider");
    }
}
