package com.belrorix.camerakit.internal;

// The disk cache a remote asset loader keeps what it downloads in.
public final class CacheLeaser {
    public final DiskLruCacheLeaser diskLruCacheLeaser;

    public CacheLeaser(DiskLruCacheLeaser diskLruCacheLeaser) {
        this.diskLruCacheLeaser = diskLruCacheLeaser;
    }
}
