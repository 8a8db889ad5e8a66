package com.belrorix.camerakit.internal;

import java.util.ArrayList;

// Headers being put together, names and values alternating in the order added.
public final class HeadersBuilder {
    final ArrayList<String> namesAndValues = new ArrayList<>();

    // Adds without checking; callers check name and value first.
    public final HeadersBuilder addLenient(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    // Drops every header under name, ignoring case.
    public final HeadersBuilder removeAll(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i + 1);
                namesAndValues.remove(i);
            }
        }
        return this;
    }

    public final Headers build() {
        return new Headers(namesAndValues.toArray(new String[0]));
    }
}
