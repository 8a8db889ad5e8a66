package com.belrorix.camerakit.internal;

// Names the disk cache of a remote asset loader; nothing in this build reads it back.
public final class CacheLeaser {
    public CacheLeaser(DiskLruCacheLeaser diskLruCacheLeaser) {
    }
}
