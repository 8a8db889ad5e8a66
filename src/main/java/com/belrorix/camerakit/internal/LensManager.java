/*
 * The core manager as the cores of a ComponentHost use it: the state binds it to the thread that
 * first asks for it, and attach is called before each use there.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

public final class LensManager {
    public final Lazy2 stateHolder;
    private boolean started;

    public LensManager(LSCoreManagerWrapper wrapper) {
        Checks.checkNotNullParameter(wrapper, "wrapper");
        this.stateHolder = new Lazy(() -> new ManagerState(Thread.currentThread().getId(), wrapper));
    }

    // The first use starts the core (starting a started core does nothing more).
    public static final void attach(LensManager lensManager, LSCoreManagerWrapper wrapper) {
        if (!lensManager.started) {
            wrapper.start();
            lensManager.started = true;
        }
    }
}
