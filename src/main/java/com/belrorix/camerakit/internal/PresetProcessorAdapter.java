/*
 * Adapter that checks its argument is a non-null PresetProcessor and passes it to the delegate. It
 * casts the delegate's result back to PresetProcessor.
 */
package com.belrorix.camerakit.internal;

public final class PresetProcessorAdapter implements Consumer3 {
    public final Consumer3 delegate;

    public PresetProcessorAdapter(Consumer3 consumer3) {
        this.delegate = consumer3;
    }

    @Override // com.belrorix.camerakit.internal.Consumer3
    public final Object invoke(Object obj) {
        PresetProcessor presetProcessor = (PresetProcessor) obj;
        Checks.checkNotNullParameter(presetProcessor, "presetProcessor");
        return (PresetProcessor) this.delegate.invoke(presetProcessor);
    }
}
