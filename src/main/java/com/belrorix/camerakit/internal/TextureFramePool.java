/*
 * Gives out TextureFrames from a synchronized pool of capacity two, or new ones when the pool is
 * empty. Every field is overwritten on each obtain, so a frame taken back from a caller keeps no
 * stale values.
 */
package com.belrorix.camerakit.internal;

import androidx.core.util.Pools;

// The pool of TextureFrames: obtain fills a pooled (or new) frame, and POOL takes it back.
public final class TextureFramePool {
    /**
     * This pool keeps at most two frames for reuse; a frame released while it is full is not kept.
     */
    public static final Pools.SynchronizedPool<TextureFrame> POOL = new Pools.SynchronizedPool<>(2);

    private TextureFramePool() {}

    public static TextureFrame obtain(int textureId, int target, long timestamp, float[] transform,
            float[] textureMatrix, int width, int height, int outputWidth, int outputHeight,
            float horizontalFieldOfView, float verticalFieldOfView, int rotation, boolean facingFront, CaptureMode mode) {
        TextureFrame frame = POOL.acquire();
        if (frame == null) {
            frame = new TextureFrame();
        }
        frame.textureId = textureId;
        frame.target = target;
        frame.timestamp = timestamp;
        // The arrays are stored by reference, so the caller must not change them while the frame
        // is in use.
        frame.transform = transform;
        frame.textureMatrix = textureMatrix;
        frame.width = width;
        frame.height = height;
        frame.outputWidth = outputWidth;
        frame.outputHeight = outputHeight;
        frame.horizontalFieldOfView = horizontalFieldOfView;
        frame.verticalFieldOfView = verticalFieldOfView;
        frame.rotation = rotation;
        frame.facingFront = facingFront;
        frame.mode = mode;
        return frame;
    }
}
