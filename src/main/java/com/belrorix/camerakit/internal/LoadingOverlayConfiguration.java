/*
 * Holds one mutable flag saying whether the lenses loading overlay is enabled; it starts true, and
 * setEnabled changes it with no synchronization.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class LoadingOverlayConfiguration implements LensesComponent.LoadingOverlay.Configuration {
    public boolean enabled = true;

    @Override
    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
