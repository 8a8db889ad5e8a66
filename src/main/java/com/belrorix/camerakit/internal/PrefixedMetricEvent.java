/*
 * An extension's binary metric payload, tagged with the prefix its source was created for.
 */
package com.belrorix.camerakit.internal;

public final class PrefixedMetricEvent {
    public final String prefix;
    public final byte[] payload;

    public PrefixedMetricEvent(String prefix, byte[] payload) {
        this.prefix = prefix;
        this.payload = payload;
    }
}
