package com.belrorix.camerakit.internal;

/** How much of a lens's content may be downloaded ahead: up to maxBytes, and whether at all. */
public abstract class DownloadPolicy {
    public final long maxBytes;
    public final boolean enabled;

    protected DownloadPolicy(long maxBytes, boolean enabled) {
        this.maxBytes = maxBytes;
        this.enabled = enabled;
    }
}
