/*
 * Collects custom dimensions for an event as a flat list of alternating keys and values, leaving
 * the event name to subclasses.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public abstract class CustomEventBuilder implements CustomEventSink {
    public final ArrayList<String> dimensions = new ArrayList<>(10);

    public final CustomEventBuilder addDimension(String str, String str2) {
        Checks.checkNotNullParameter(str, "key");
        Checks.checkNotNullParameter(str2, "value");
        // Ten entries hold five key-value pairs, so after five calls the sixth throws. A null key
        // or value is rejected before the cap is checked.
        if (this.dimensions.size() >= 10) {
            throw new IllegalStateException("Cannot add [" + str + "." + str2
                    + "] as only [5] custom dimensions are supported. Existing dimensions: " + this.dimensions);
        }
        this.dimensions.add(str);
        this.dimensions.add(str2);
        return this;
    }

    public abstract String eventName();
}
