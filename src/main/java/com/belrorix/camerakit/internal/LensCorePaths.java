package com.belrorix.camerakit.internal;

// The folders the native core keeps its documents, cache and user data in.
public final class LensCorePaths {
    public final String documentsPath;
    public final String cachePath;
    public final String userDataPath;

    public LensCorePaths(String documentsPath, String cachePath, String userDataPath) {
        this.documentsPath = documentsPath;
        this.cachePath = cachePath;
        this.userDataPath = userDataPath;
    }
}
