/*
 * Builds a table from ConnectionType ordinals to case numbers 1 to 4 (UNRECOGNIZED, UNAVAILABLE,
 * WIFI, WWAN) in a local array and publishes it only after all entries are set; a missing constant
 * leaves its slot 0.
 */
package com.belrorix.camerakit.internal;

public abstract class ConnectionTypeSwitchMap {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$ConnectionType;

    static {
        int[] map = new int[ConnectionType.values().length];
        try {
            map[ConnectionType.UNRECOGNIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionType.UNAVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionType.WIFI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionType.WWAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$snap$camerakit$internal$ConnectionType = map;
    }
}
