package com.belrorix.camerakit.internal;

// Location settings: the distance, in meters, that separates two location updates.
public final class LocationConfig implements ConfigSource {
    public final float distanceThreshold;

    public LocationConfig(float distanceThreshold) {
        this.distanceThreshold = distanceThreshold;
    }
}
