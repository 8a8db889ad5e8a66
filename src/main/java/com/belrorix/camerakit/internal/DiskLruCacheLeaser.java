package com.belrorix.camerakit.internal;

// Leases the entries of the session's disk cache of downloaded content.
public interface DiskLruCacheLeaser {
}
