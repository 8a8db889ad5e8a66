package com.belrorix.camerakit.internal;

// Told of a call's progress; the kit's calls are given one that hears nothing.
public abstract class CallEventListener {
    public interface Factory {
        CallEventListener create(RealCall call);
    }
}
