/*
 * Makes the SurfaceTexture a producer of width x height frames draws into; it is not bound to any
 * GL texture until a consumer attaches it to its own context.
 */
package com.belrorix.camerakit.internal;

import android.graphics.SurfaceTexture;

public final class SurfaceTextures {

    public static SurfaceTexture create(int width, int height) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(false);
        surfaceTexture.setDefaultBufferSize(width, height);
        return surfaceTexture;
    }

    private SurfaceTextures() {}
}
