package com.belrorix.camerakit.internal;

// The feedback sink of one lens core.
public final class DefaultFeedbackSink implements FeedbackSink {
    public final ComponentHost lensCore;

    public DefaultFeedbackSink(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }
}
