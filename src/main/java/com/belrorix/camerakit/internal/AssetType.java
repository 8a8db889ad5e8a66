package com.belrorix.camerakit.internal;

// The kinds of remote lens assets.
public enum AssetType {
    USER_GENERATED_ASSET
}
