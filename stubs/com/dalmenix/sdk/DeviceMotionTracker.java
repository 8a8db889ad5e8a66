// Stand-in for the lens renderer's DeviceMotionTracker: follows the device's motion sensors for the
// core until closed. The stand-in reads no sensors; closing ends it.
package com.dalmenix.sdk;

import android.content.Context;

public class DeviceMotionTracker implements AutoCloseable {
    private volatile boolean closed;

    public DeviceMotionTracker(Context context) {
    }

    @Override
    public void close() {
        closed = true;
    }
}
