// Stand-in for the lens renderer's crash crumb: the lens ids the native core had set when a run
// ended without clearing them ("" when none was set).
package com.dalmenix.sdk.domain;

public final class CrashCrumb {
    private final String activeLensId;
    private final String upcomingLensId;

    public CrashCrumb(String activeLensId, String upcomingLensId) {
        this.activeLensId = activeLensId;
        this.upcomingLensId = upcomingLensId;
    }

    public String getActiveLensId() {
        return activeLensId;
    }

    public String getUpcomingLensId() {
        return upcomingLensId;
    }
}
