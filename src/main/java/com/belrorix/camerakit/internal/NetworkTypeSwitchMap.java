/*
 * Holds a table, indexed by NetworkType ordinal, that assigns case numbers 1 to 4 for use in
 * switches; any ordinal not assigned stays 0.
 */
package com.belrorix.camerakit.internal;

public abstract class NetworkTypeSwitchMap {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$NetworkType;

    static {
        int[] iArr = new int[ConnectionType.values().length];
        try {
            iArr[ConnectionType.UNRECOGNIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConnectionType.WWAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConnectionType.WIFI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConnectionType.UNAVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$snap$camerakit$internal$NetworkType = iArr;
    }
}
