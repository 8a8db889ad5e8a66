package com.belrorix.camerakit.internal;

// Media times: scale turns milliseconds into the microseconds media is timed in; LENGTH is the
// length of what is not known yet.
public final class MediaTime {
    public static final int LENGTH = -1;

    private MediaTime() {}

    public static long scale(long ms) {
        return ms * 1000L;
    }
}
