/*
 * An operational counter: its name, when it was counted (ms), by how much, and the dimensions it
 * is broken down by.
 */
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CounterMetric {
    public final String name;
    public final long timestamp;
    public final long count;
    public final Map<String, String> dimensions;

    public CounterMetric(String name, long timestamp, long count) {
        this(name, timestamp, count, Collections.emptyMap());
    }

    private CounterMetric(String name, long timestamp, long count, Map<String, String> dimensions) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
        this.dimensions = dimensions;
    }

    // The same counter, also broken down by name = value.
    public final CounterMetric withDimension(String name, String value) {
        Map<String, String> more = new LinkedHashMap<>(dimensions);
        more.put(name, value);
        return new CounterMetric(this.name, timestamp, count, Collections.unmodifiableMap(more));
    }
}
