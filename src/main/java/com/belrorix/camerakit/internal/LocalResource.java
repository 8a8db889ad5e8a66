package com.belrorix.camerakit.internal;

/** A resolved resource on this device: its address, and the guard of its use. */
public final class LocalResource {
    public final UriValue uri;
    public final AccessGuard accessGuard;

    public LocalResource(UriValue uri, AccessGuard accessGuard) {
        this.uri = uri;
        this.accessGuard = accessGuard;
    }
}
