package com.belrorix.camerakit.internal;

// Where AudioFrameMapper delivers each audio frame, as a ReadCursorState over its samples.
public interface AudioInputTarget {
    Consumer2 frameConsumer();
}
