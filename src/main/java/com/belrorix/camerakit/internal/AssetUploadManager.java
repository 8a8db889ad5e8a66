package com.belrorix.camerakit.internal;

// Uploads the assets lenses hand to the core bridge.
public interface AssetUploadManager {
}
