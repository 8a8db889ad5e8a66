/*
 * Each get fetches the processor from the wrapped provider, rejects null and wraps it in a new
 * ProviderResult, so no result is cached.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.LocationProcessor;

public final class LensLocationProcessorProvider implements Provider {
    public final Provider defaultLensLocationProcessor;

    public LensLocationProcessorProvider(Provider provider) {
        this.defaultLensLocationProcessor = provider;
    }

    @Override
    public final Object get() {
        LocationProcessor processor = (LocationProcessor) this.defaultLensLocationProcessor.get();
        Checks.checkNotNullParameter(processor, "defaultLensLocationProcessor");
        return new ProviderResult(processor);
    }
}
