package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.DeviceClass;
import com.dalmenix.sdk.LSCoreManagerWrapper;

// Gives each device class to the lens core, on the core's thread.
public final class DeviceClassUpdater implements Consumer2 {
    public final ComponentHost lensCore;

    public DeviceClassUpdater(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }

    @Override
    public void accept(Object deviceClass) {
        lensCore.postAndAddToDispose(wrapper -> {
            ((LSCoreManagerWrapper) wrapper).setDeviceClass((DeviceClass) deviceClass);
            return Unit2.INSTANCE;
        });
    }
}
