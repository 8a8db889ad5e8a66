/*
 * Decides whether two Location fixes are far enough apart to count as a move by comparing their
 * distance with the threshold in the current LocationConfig.
 */
package com.belrorix.camerakit.internal;

import android.location.Location;

public final class LocationChangeFilter implements ChangeFilter {
    public final ConfigHolder config;

    public LocationChangeFilter(ConfigHolder config) {
        this.config = config;
    }

    @Override
    public final boolean isSignificantMove(Object previous, Object current) {
        Location previous2 = (Location) previous;
        Location current2 = (Location) current;
        Checks.checkNotNullParameter(previous2, "previous");
        Checks.checkNotNullParameter(current2, "current");
        // distanceTo gives metres and the test is >=, so with a threshold of 50, fixes exactly 50
        // m apart count as a move.
        return current2.distanceTo(previous2) >= ((LocationConfig) this.config.config).distanceThreshold;
    }
}
