/*
 * Supplies the Source from external options at call time. Each get reads the current value of the
 * options AtomicReference, so options set after construction are picked up.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.Source;

import java.util.concurrent.atomic.AtomicReference;

public final class SourceProvider2 implements Provider {
    public final Provider optionsProvider;

    public SourceProvider2(ExternalOptionsSupplier externalOptionsSupplier) {
        this.optionsProvider = externalOptionsSupplier;
    }

    @Override // com.belrorix.camerakit.internal.Provider
    public final Object get() {
        // A null reference itself fails this parameter check; only its contents may be null.
        AtomicReference atomicReference = (AtomicReference) this.optionsProvider.get();
        Checks.checkNotNullParameter(atomicReference, "externalOptions");
        ExternalOptions externalOptions = (ExternalOptions) atomicReference.get();
        Source source;
        // Falls back to the no-op source when no options or no source are set.
        if (externalOptions == null || (source = externalOptions.source) == null) {
            source = Source.Noop.INSTANCE.get();
        }
        return (Source) ProvisionChecks.checkNotNull(source);
    }
}
