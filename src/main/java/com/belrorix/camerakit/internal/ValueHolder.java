package com.belrorix.camerakit.internal;

public interface ValueHolder {
    CachedEntry get();

    long getTimestamp();

    void set(CachedEntry entry);
}
