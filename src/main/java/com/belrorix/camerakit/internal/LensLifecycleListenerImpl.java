package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.listener.LensLifecycleListener;

// Listens to the lifecycle of the lenses the module applies on the core.
public final class LensLifecycleListenerImpl implements LensLifecycleListener {
    public final LensSessionCores lensCoreModule;

    public LensLifecycleListenerImpl(LensSessionCores lensCoreModule) {
        this.lensCoreModule = lensCoreModule;
    }
}
