package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.Map;

// A named latency metric taken at a time, with string dimensions added by a().
public final class LatencyEvent {
    public final String name;
    public final long timestamp;
    public final long latency;
    public final Map<String, String> dimensions = new LinkedHashMap<>();

    public LatencyEvent(String name, long timestamp, long latency) {
        this.name = name;
        this.timestamp = timestamp;
        this.latency = latency;
    }

    public final LatencyEvent a(String key, String value) {
        this.dimensions.put(key, value);
        return this;
    }
}
