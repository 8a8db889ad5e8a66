package com.belrorix.camerakit.internal;

// An input whose frame notifications can be observed as a stream.
public interface FrameObservable {
    Observable2 observeFrames();
}
