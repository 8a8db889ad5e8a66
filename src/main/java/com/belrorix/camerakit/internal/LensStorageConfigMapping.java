package com.belrorix.camerakit.internal;

// The legacy and current lens storage, and how many times moving each directory is tried.
public final class LensStorageConfigMapping {
    public final LensStorageConfig legacy;
    public final LensStorageConfig target;
    public final Migration migration;

    public LensStorageConfigMapping(LensStorageConfig legacy, LensStorageConfig target, Migration migration) {
        this.legacy = legacy;
        this.target = target;
        this.migration = migration;
    }

    public static final class Migration {
        public final int retryCount;

        public Migration(int retryCount) {
            this.retryCount = retryCount;
        }
    }
}
