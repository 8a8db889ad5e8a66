package com.belrorix.camerakit.internal;

// Lifecycle of a video writer: it only moves forward, UNPREPARED to RECORDING to RELEASED.
public enum WriterState {
    UNPREPARED,
    RECORDING,
    RELEASED
}
