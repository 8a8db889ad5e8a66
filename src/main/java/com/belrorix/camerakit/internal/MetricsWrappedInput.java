/*
 * ImageProcessor.Input decorator that forwards size, orientation, GL and frame reads straight to
 * the delegate but gives frame subscribers a MetricsReportingInput instead of the delegate. That
 * reporter is built lazily from the same delegate, reporters, warm-state flag and clocks, and one
 * instance is shared by every notification. Closing the returned subscription closes the
 * delegate's subscription.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MetricsWrappedInput implements ImageProcessor.Input, FrameObservable {
    public final Lazy wrapper;
    public final ImageProcessor.Input delegate;
    public final MetricEventReporter metricReporter;
    public final MetricEventReporter operationalMetricReporter;
    public final AtomicBoolean warmState;
    public final Clock wallClock;
    public final Clock systemClock;

    public MetricsWrappedInput(ImageProcessor.Input input, MetricEventReporter metricEventReporter, MetricEventReporter operationalMetricEventReporter, AtomicBoolean atomicBoolean, Clock clock, Clock clock2) {

        Checks.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
        Checks.checkNotNullParameter(atomicBoolean, "warmState");
        Checks.checkNotNullParameter(clock, "wallClock");
        Checks.checkNotNullParameter(clock2, "systemClock");

        this.delegate = input;
        this.metricReporter = metricEventReporter;
        this.operationalMetricReporter = operationalMetricEventReporter;
        this.warmState = atomicBoolean;
        this.wallClock = clock;
        this.systemClock = clock2;

        // The reporting wrapper is not built here; createWrapper runs through the lazy holder when
        // the first frame notification reads it.
        this.wrapper = new Lazy(() -> createWrapper(this));
    }

    @Override
    public final Observable2 observeFrames() {
        // Goes through InputFrames with this input, so observers here receive the metrics wrapper.
        return InputFrames.observe(this);
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final boolean getFacingFront() {
        return this.delegate.getFacingFront();
    }

    @Override
    public final int getRotationDegrees() {
        return this.delegate.getRotationDegrees();
    }

    @Override
    public final void attachToGlContext(int textureName) {
        delegate.attachToGlContext(textureName);
    }

    @Override
    public final void detachFromGlContext() {
        delegate.detachFromGlContext();
    }

    @Override
    public final Frame readFrame() {
        return this.delegate.readFrame();
    }

    @Override
    public final Closeable subscribeTo(Consumer onFrameAvailable) {
        Checks.checkNotNullParameter(onFrameAvailable, "onFrameAvailable");
        // The input the delegate passes is ignored; subscribers always receive the shared lazy
        // wrapper instead.
        Closeable closeable = delegate.subscribeTo(input -> notifyConsumer(onFrameAvailable, this, input));

        // Closing only closes the delegate's subscription; the lazy wrapper is kept.
        return () -> closeResource(closeable);
    }

    /**
     * Builds the reporter around the same delegate, copying every dependency taken by the
     * constructor.
     */
    public static final MetricsReportingInput createWrapper(MetricsWrappedInput metrics) {
        return new MetricsReportingInput(metrics.delegate, metrics.metricReporter, metrics.operationalMetricReporter, metrics.warmState, metrics.wallClock, metrics.systemClock);
    }

    public static final void notifyConsumer(Consumer consumer, MetricsWrappedInput metrics, ImageProcessor.Input input) {
        // getValue returns the wrapper built by createWrapper, which is why the cast to
        // MetricsReportingInput holds.
        consumer.accept((MetricsReportingInput) metrics.wrapper.getValue());
    }

    public static final void closeResource(Closeable closeable) throws IOException {
        closeable.close();
    }
}
