/*
 * Pinch-gesture listener that turns the detector's begin, scale and end callbacks into
 * processPinchGesture calls posted to the lens core worker. Each callback normalizes the gesture's
 * focus point through positionNormalizer. It then posts a phase value, the running scale factor
 * and that point. The factor is reset to 1 at begin and multiplied by each step's factor while
 * scaling.
 */
package com.belrorix.camerakit.internal;

import android.view.ScaleGestureDetector;

import com.dalmenix.sdk.LSCoreManagerWrapper;

/**
 * Forwards pinch gestures to the lens core.
 */
public final class ScaleGestureHandler
        implements ScaleGestureDetector.OnScaleGestureListener {
    public final ComponentHost lensCoreWorker;
    public final PositionNormalizer positionNormalizer;
    public final FallbackGestureHandler fallbackHandler;
    /**
     * Product of the detector's per-event scale factors since the last onScaleBegin; steps of 1.1
     * and then 1.2 give 1.1 and then 1.32.
     */
    public float scaleFactor;

    public ScaleGestureHandler(
            ComponentHost lensCoreWorker,
            PositionNormalizer positionNormalizer,
            FallbackGestureHandler fallbackGestureHandler) {
        Checks.checkNotNullParameter(fallbackGestureHandler, "fallbackGestureHandler");
        this.lensCoreWorker = lensCoreWorker;
        this.positionNormalizer = positionNormalizer;
        this.fallbackHandler = fallbackGestureHandler;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Checks.checkNotNullParameter(scaleGestureDetector, "detector");
        // Each gesture starts its product again at 1.
        scaleFactor = 1.0f;
        float[] position =
                positionNormalizer.normalizePosition(
                        null,
                        scaleGestureDetector.getFocusX(),
                        scaleGestureDetector.getFocusY());
        // The normalizer returns the point as an array with x at index 0 and y at index 1.
        float x = position[0];
        float y = position[1];
        if (!TouchTargets.isLensTouch(lensCoreWorker, x, y, 8)) {
            FallbackGestureHandler handler = fallbackHandler;
            scaleGestureDetector.getFocusX();
            scaleGestureDetector.getFocusY();
            scaleGestureDetector.getCurrentSpan();
            handler.getClass();
        }
        // The lambda reads the scaleFactor field when it runs, not when it is posted, so an
        // onScale that updates the field before then changes the value this call sends.
        lensCoreWorker.post(manager -> {
            LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) manager;
            Checks.checkNotNullParameter(wrapper, "");
            // Phase 0 marks the begin call; onScale sends 1 and onScaleEnd sends 2.
            wrapper.processPinchGesture(0, scaleFactor, x, y);
            return Unit2.INSTANCE;
        });
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        // The end call still sends the last accumulated factor, together with the focus point as
        // it is reported at the end.
        Checks.checkNotNullParameter(scaleGestureDetector, "detector");
        float[] position =
                positionNormalizer.normalizePosition(
                        null,
                        scaleGestureDetector.getFocusX(),
                        scaleGestureDetector.getFocusY());
        float x = position[0];
        float y = position[1];
        if (!TouchTargets.isLensTouch(lensCoreWorker, x, y, 8)) {
            fallbackHandler.getClass();
        }
        lensCoreWorker.post(manager -> {
            LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) manager;
            Checks.checkNotNullParameter(wrapper, "");
            wrapper.processPinchGesture(2, scaleFactor, x, y);
            return Unit2.INSTANCE;
        });
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Checks.checkNotNullParameter(scaleGestureDetector, "detector");
        // Updated before posting, so the field already includes this step when the posted task
        // reads it.
        scaleFactor *= scaleGestureDetector.getScaleFactor();
        float[] position =
                positionNormalizer.normalizePosition(
                        null,
                        scaleGestureDetector.getFocusX(),
                        scaleGestureDetector.getFocusY());
        float x = position[0];
        float y = position[1];
        if (!TouchTargets.isLensTouch(lensCoreWorker, x, y, 8)) {
            FallbackGestureHandler handler = fallbackHandler;
            scaleGestureDetector.getScaleFactor();
            scaleGestureDetector.getCurrentSpan();
            handler.getClass();
        }
        lensCoreWorker.post(manager -> {
            LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) manager;
            Checks.checkNotNullParameter(wrapper, "");
            wrapper.processPinchGesture(1, scaleFactor, x, y);
            return Unit2.INSTANCE;
        });
        return true;
    }
}
