/*
 * A business event: how many sessions the app has had.
 */
package com.belrorix.camerakit.internal;

/**
 * The app's session counts as a business event; getTimestamp gives back the timestamp it was made
 * with.
 */
public final class SessionNumbersReport implements BusinessEvent {
    public final long timestamp;
    public final long sessionCount;
    public final boolean firstLaunch;
    public final long dailySessions;
    public final long weeklySessions;
    public final long monthlySessions;

    /**
     * All six values are stored exactly as given, with no range checks, so any count may be
     * negative or zero.
     */
    public SessionNumbersReport(long timestamp, long sessionCount, boolean firstLaunch, long dailySessions, long weeklySessions, long monthlySessions) {
        this.timestamp = timestamp;
        this.sessionCount = sessionCount;
        this.firstLaunch = firstLaunch;
        this.dailySessions = dailySessions;
        this.weeklySessions = weeklySessions;
        this.monthlySessions = monthlySessions;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
