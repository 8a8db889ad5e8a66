package com.belrorix.camerakit.internal;

import java.util.Collection;

public final class Lists {
    private Lists() {}

    // Adds every element of source to target.
    public static void addAll(Collection source, Collection target) {
        target.addAll(source);
    }
}
