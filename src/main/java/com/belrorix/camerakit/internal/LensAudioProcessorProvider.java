/*
 * Returns a new DefaultLensAudioProcessor on every get call, built around whatever Source the
 * supplier returns at that moment.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.Source;

public final class LensAudioProcessorProvider implements Provider {

    public final Provider sourceSupplier;

    public LensAudioProcessorProvider(Provider sourceSupplier) {
        this.sourceSupplier = sourceSupplier;
    }

    @Override
    public final Object get() {
        Source source = (Source) sourceSupplier.get();
        return new DefaultLensAudioProcessor(source);
    }
}
