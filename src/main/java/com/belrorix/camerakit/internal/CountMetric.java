package com.belrorix.camerakit.internal;

// A count metric: its name, the time it was taken in milliseconds and the count.
public final class CountMetric {
    public final String name;
    public final long timestamp;
    public final long count;

    public CountMetric(String name, long timestamp, long count) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
    }
}
