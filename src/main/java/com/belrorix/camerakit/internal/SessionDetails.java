/*
 * What the session file keeps: the session's number within its day, whether the day's first
 * session was the month's first, and the day (Pacific time).
 */
package com.belrorix.camerakit.internal;

public final class SessionDetails {
    private final long sessionId;
    private final boolean firstSessionOfTheMonth;
    private final int pstDateDay;
    private final int pstDateMonth;
    private final int pstDateYear;

    public SessionDetails(long sessionId, boolean firstSessionOfTheMonth, int pstDateDay, int pstDateMonth, int pstDateYear) {
        this.sessionId = sessionId;
        this.firstSessionOfTheMonth = firstSessionOfTheMonth;
        this.pstDateDay = pstDateDay;
        this.pstDateMonth = pstDateMonth;
        this.pstDateYear = pstDateYear;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean isFirstSessionOfTheMonth() {
        return firstSessionOfTheMonth;
    }

    public int getPstDateDay() {
        return pstDateDay;
    }

    public int getPstDateMonth() {
        return pstDateMonth;
    }

    public int getPstDateYear() {
        return pstDateYear;
    }
}
