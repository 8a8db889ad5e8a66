/*
 * Keeps the lens core, resource manager, identifier action and asset upload manager it is built
 * with in final fields; it defines no methods, so any use of them lies outside this class.
 */
package com.belrorix.camerakit.internal;

// The bridge of one lens core; idGenerator gives each new identifier.
public final class DefaultCoreBridge implements CoreBridge {
    public final ComponentHost lensCore;
    public final CoreResourceManager coreResourceManager;
    public final Action idGenerator;
    public final AssetUploadManager assetUploadManager;

    public DefaultCoreBridge(ComponentHost lensCore, CoreResourceManager coreResourceManager, Action idGenerator, AssetUploadManager assetUploadManager) {
        this.lensCore = lensCore;
        this.coreResourceManager = coreResourceManager;
        this.idGenerator = idGenerator;
        this.assetUploadManager = assetUploadManager;
    }
}
