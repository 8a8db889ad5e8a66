package com.belrorix.camerakit.internal;

import java.util.Map;

public final class MapComparisons {
    private MapComparisons() {}

    // Equal to any map with the same entries.
    public static boolean mapEquals(Map map, Object other) {
        if (map == other) {
            return true;
        }
        return other instanceof Map && map.entrySet().equals(((Map) other).entrySet());
    }
}
