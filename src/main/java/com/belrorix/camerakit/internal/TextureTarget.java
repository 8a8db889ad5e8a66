package com.belrorix.camerakit.internal;

import android.opengl.GLES20;

// The GL texture target a render pass draws into.
public enum TextureTarget {
    TEXTURE_2D(GLES20.GL_TEXTURE_2D);

    public final int glTarget;

    TextureTarget(int glTarget) {
        this.glTarget = glTarget;
    }

    // Unbinds whatever texture is bound to this target.
    public final void release() {
        GlWrapper.bindTexture(glTarget, 0);
    }
}
