// Stand-in for the lens renderer's Trackers: the device trackers the native core can use. The
// orientation provider reads the display's rotation.
package com.dalmenix.sdk;

import android.content.Context;

public final class Trackers {
    private Trackers() {
    }

    public static DeviceOrientationProvider deviceOrientationProvider(Context context) {
        return new DisplayOrientationProvider(context.getApplicationContext());
    }

    private static final class DisplayOrientationProvider implements DeviceOrientationProvider {
        private final Context context;

        DisplayOrientationProvider(Context context) {
            this.context = context;
        }
    }
}
