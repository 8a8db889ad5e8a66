/*
 * Holds a location stream to its requirement: a fix goes on only when it was taken at least the
 * requirement's interval after the last fix passed on (the input may report more often than asked).
 */
package com.belrorix.camerakit.internal;

import android.location.Location;

public final class TrackingOperator implements Function {
    public final TrackingRequirement requirement;

    public TrackingOperator(TrackingRequirement requirement) {
        this.requirement = requirement;
    }

    @Override
    public final Object apply(Object downstream) {
        long interval = ((LocationTrackingRequirement) this.requirement).interval;
        Long[] lastTime = new Long[1];
        return new FilterObserver((Observer) downstream, value -> {
            long time = ((Location) value).getTime();
            if (lastTime[0] != null && time - lastTime[0] < interval) {
                return false;
            }
            lastTime[0] = time;
            return true;
        });
    }
}
