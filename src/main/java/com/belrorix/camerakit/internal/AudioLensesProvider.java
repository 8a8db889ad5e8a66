/*
 * Supplies the audio lenses component. Both inputs are null-checked, and once the disposer is
 * closed the no-op Audio instance is returned instead of the default one.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class AudioLensesProvider implements Provider {
    public final Provider defaultLensesProvider;
    public final Provider disposeFlagProvider;

    public AudioLensesProvider(Provider defaultLensesProvider, Provider disposeFlagProvider) {
        this.defaultLensesProvider = defaultLensesProvider;
        this.disposeFlagProvider = disposeFlagProvider;
    }

    @Override
    public final Object get() {
        Object defaultLensesAudio = (AudioLenses)defaultLensesProvider.get();
        Disposer disposeOnClose = (Disposer)disposeFlagProvider.get();
        Checks.checkNotNullParameter(defaultLensesAudio, "defaultLensesAudio");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        // The disposer's disposed flag is read at each get, so callers after closing receive Noop
        // even though the default instance still exists.
        return (LensesComponent.Audio)ProvisionChecks.checkNotNull(disposeOnClose.disposed ? LensesComponent.Audio.Noop.INSTANCE : defaultLensesAudio);
    }
}
