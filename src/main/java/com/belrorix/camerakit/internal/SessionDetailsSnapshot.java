/*
 * Session details as handed to the listener, with the time (ms) they were written.
 */
package com.belrorix.camerakit.internal;

/**
 * A fixed copy of SessionDetails's five values plus the write time. Its fields are final and are
 * set only by the constructor.
 */
public final class SessionDetailsSnapshot {
    /**
     * As in SessionDetails, this is the session's number within its day, not a count over all
     * days.
     */
    public final long sessionId;
    public final boolean firstSessionOfTheMonth;
    public final int pstDateDay;
    public final int pstDateMonth;
    public final int pstDateYear;
    public final long timestamp;

    public SessionDetailsSnapshot(long sessionId, boolean firstSessionOfTheMonth, int pstDateDay, int pstDateMonth, int pstDateYear, long timestamp) {
        this.sessionId = sessionId;
        this.firstSessionOfTheMonth = firstSessionOfTheMonth;
        this.pstDateDay = pstDateDay;
        this.pstDateMonth = pstDateMonth;
        this.pstDateYear = pstDateYear;
        this.timestamp = timestamp;
    }
}
