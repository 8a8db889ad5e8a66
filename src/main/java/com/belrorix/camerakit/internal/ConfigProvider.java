/*
 * Supplies the CameraConfiguration held by a ConfigComponentImpl, reading its configProvider on
 * each get and passing the result through ProvisionChecks.checkNotNull.
 */
package com.belrorix.camerakit.internal;

public final class ConfigProvider implements Provider {

    public final ConfigComponent configOwner;

    public ConfigProvider(ConfigComponent configOwner) {
        this.configOwner = configOwner;
    }

    @Override
    public final Object get() {
        CameraConfiguration config = (CameraConfiguration) ((ConfigComponentImpl) configOwner).configProvider.get();
        return (CameraConfiguration) ProvisionChecks.checkNotNull(config);
    }
}
