package com.belrorix.camerakit.internal;

// HTTP headers in the order received, names and values alternating; names match ignoring case.
public final class Headers {
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    // The last value given under name, or null when there is none.
    public final String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    // A builder holding these headers, to change without touching this instance.
    public final HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        java.util.Collections.addAll(builder.namesAndValues, namesAndValues);
        return builder;
    }
}
