package com.belrorix.camerakit.internal;

/** Guards access to a resource: check throws once the resource may no longer be used. */
public interface AccessGuard {
    void check();
}
