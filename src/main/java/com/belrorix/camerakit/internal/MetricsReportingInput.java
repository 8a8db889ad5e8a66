/*
 * Wraps an image processor input so that frame subscribers see exactly what the delegate gives:
 * size, rotation, facing, GL attachment, frames and subscriptions. Each ImageProcessor.Input
 * method here forwards straight to the delegate with no change to arguments or results. The two
 * metric reporters, the warm-state flag and the two clocks are set once at construction and kept
 * as final fields next to the delegate.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

// The input MetricsWrappedInput hands its frame subscribers: the delegate with the metric
// reporters, warm-state flag and clocks it was built with.
public final class MetricsReportingInput implements ImageProcessor.Input {
    /**
     * Every call is passed on to this input; if it is null, each method throws
     * NullPointerException.
     */
    public final ImageProcessor.Input delegate;
    public final MetricEventReporter metricReporter;
    public final MetricEventReporter operationalMetricReporter;
    /**
     * The field keeps the reference the builder passed in, so a change to the flag made elsewhere
     * shows through it.
     */
    public final AtomicBoolean warmState;
    public final Clock wallClock;
    public final Clock systemClock;

    public MetricsReportingInput(ImageProcessor.Input delegate, MetricEventReporter metricReporter,
                                 MetricEventReporter operationalMetricReporter, AtomicBoolean warmState,
                                 Clock wallClock, Clock systemClock) {
        this.delegate = delegate;
        this.metricReporter = metricReporter;
        this.operationalMetricReporter = operationalMetricReporter;
        this.warmState = warmState;
        this.wallClock = wallClock;
        this.systemClock = systemClock;
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public int getRotationDegrees() {
        return delegate.getRotationDegrees();
    }

    @Override
    public boolean getFacingFront() {
        return delegate.getFacingFront();
    }

    @Override
    public void attachToGlContext(int textureId) {
        delegate.attachToGlContext(textureId);
    }

    @Override
    public void detachFromGlContext() {
        delegate.detachFromGlContext();
    }

    @Override
    public Frame readFrame() {
        return delegate.readFrame();
    }

    @Override
    public Closeable subscribeTo(Consumer onFrameAvailable) {
        // The delegate's own Closeable is returned, so closing it acts on the delegate's
        // subscription directly.
        return delegate.subscribeTo(onFrameAvailable);
    }
}
