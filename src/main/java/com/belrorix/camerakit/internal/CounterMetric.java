/*
 * An operational counter: its name, when it was counted (ms) and by how much.
 */
package com.belrorix.camerakit.internal;

public final class CounterMetric {
    public final String name;
    public final long timestamp;
    public final long count;

    public CounterMetric(String name, long timestamp, long count) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
    }
}
