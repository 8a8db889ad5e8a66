/*
 * Builds a table from each CaptureMode ordinal to a case number for switch statements: PREVIEW is
 * 1, VIDEO_RECORDING 2 and PHOTO_CAPTURE 3. A constant missing at run time is skipped by catching
 * NoSuchFieldError, and any unlisted ordinal stays 0.
 */
package com.belrorix.camerakit.internal;

public abstract class CaptureModeSwitchMap {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$CaptureMode;

    static {
        int[] map = new int[CaptureMode.values().length];
        try {
            map[CaptureMode.PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CaptureMode.VIDEO_RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CaptureMode.PHOTO_CAPTURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$snap$camerakit$internal$CaptureMode = map;
    }
}
