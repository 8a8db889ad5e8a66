package com.belrorix.camerakit.internal;

// The lens ids a crash crumb held (null for none) and when it was reported, in milliseconds.
public final class CrashCrumbEvent {
    public final String activeLensId;
    public final String upcomingLensId;
    public final long timestamp;

    public CrashCrumbEvent(String activeLensId, String upcomingLensId, long timestamp) {
        this.activeLensId = activeLensId;
        this.upcomingLensId = upcomingLensId;
        this.timestamp = timestamp;
    }
}
