package com.belrorix.camerakit.internal;

// A lens core component: the feedback lenses send.
public interface FeedbackSink {
}
