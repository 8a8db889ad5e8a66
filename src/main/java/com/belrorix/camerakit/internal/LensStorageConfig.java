package com.belrorix.camerakit.internal;

import java.io.File;

// The directories lenses, their cache and their resources are stored in.
public final class LensStorageConfig {
    public final File lensesDirectory;
    public final File cacheDirectory;
    public final File resourcesDirectory;

    public LensStorageConfig(File lensesDirectory, File cacheDirectory, File resourcesDirectory) {
        this.lensesDirectory = lensesDirectory;
        this.cacheDirectory = cacheDirectory;
        this.resourcesDirectory = resourcesDirectory;
    }
}
