/*
 * Handles confirmed single taps and double taps, first normalizing their coordinates. The
 * normalized point is sent twice: once posted to renderQueue as a tap or double-tap call on the
 * LSCoreManagerWrapper, and once through TouchTargets with a gesture code. If that check
 * returns false, a single tap falls back to fallbackGestureHandler with the raw coordinates. Both
 * handlers return true, so the detector treats the event as consumed.
 */
package com.belrorix.camerakit.internal;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dalmenix.sdk.LSCoreManagerWrapper;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final ComponentHost renderQueue;
    public final PositionNormalizer coordinates;
    public final FallbackGestureHandler fallbackGestureHandler;

    public GestureHandler(ComponentHost renderQueue, PositionNormalizer coordinates, FallbackGestureHandler fallbackGestureHandler) {
        Checks.checkNotNullParameter(fallbackGestureHandler, "fallbackGestureHandler");
        this.renderQueue = renderQueue;
        this.coordinates = coordinates;
        this.fallbackGestureHandler = fallbackGestureHandler;
    }

    /**
     * Called by the posted lambda with the wrapper that renderQueue supplies; returning Unit2 lets
     * it fit the posted function type.
     */
    public static final Unit2 processDoubleTap(float f, float f2, LSCoreManagerWrapper wrapper) {
        Checks.checkNotNullParameter(wrapper, "$this$post");
        wrapper.processDoubleTapGesture(f, f2);
        return Unit2.INSTANCE;
    }

    public static final Unit2 processTap(float f, float f2, LSCoreManagerWrapper wrapper) {
        Checks.checkNotNullParameter(wrapper, "$this$post");
        wrapper.processTapGesture(f, f2);
        return Unit2.INSTANCE;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        Checks.checkNotNullParameter(e, "e");
        // normalizePosition returns x at index 0 and y at index 1. Both are copied into locals so
        // the posted lambda captures fixed values.
        float[] normalizePosition = this.coordinates.normalizePosition(null, e.getX(), e.getY());
        float f = normalizePosition[0];
        float f2 = normalizePosition[1];
        this.renderQueue.post(wrapper -> processDoubleTap(f, f2, (LSCoreManagerWrapper) wrapper));
        // Double taps pass code 4 to dispatch, while single taps pass 2.
        if (!TouchTargets.isLensTouch(this.renderQueue, f, f2, 4)) {
            FallbackGestureHandler fallback = this.fallbackGestureHandler;
            e.getX();
            e.getY();
            fallback.getClass();
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Checks.checkNotNullParameter(e, "e");
        float[] normalizePosition = this.coordinates.normalizePosition(null, e.getX(), e.getY());
        float f = normalizePosition[0];
        float f2 = normalizePosition[1];
        this.renderQueue.post(wrapper -> processTap(f, f2, (LSCoreManagerWrapper) wrapper));
        if (!TouchTargets.isLensTouch(this.renderQueue, f, f2, 2)) {
            // The fallback receives the unnormalized event coordinates.
            this.fallbackGestureHandler.onTap(e.getX(), e.getY());
        }
        return true;
    }
}
