package com.belrorix.camerakit.internal;

import android.content.Context;

import com.dalmenix.sdk.DeviceMotionTracker;

// Makes the device motion tracker, following the rotation of the processing display.
public final class DeviceMotionTrackerFactory {
    public final Context context;
    public final Observable2 displayRotation;

    public DeviceMotionTrackerFactory(Context context, Observable2 displayRotation) {
        this.context = context;
        this.displayRotation = displayRotation;
    }

    public DeviceMotionTracker create() {
        return new DeviceMotionTracker(context);
    }
}
