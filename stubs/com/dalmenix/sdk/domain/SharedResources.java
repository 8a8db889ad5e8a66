/*
 * Stand-in for the lens renderer's shared-resource types (com.dalmenix.sdk.domain.SharedResources):
 * a texture shared between the app's GL context and the renderer, the guard held while it is in
 * use, and the GL texture target and fence kind it is created with.
 */
package com.dalmenix.sdk.domain;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public final class SharedResources {
    private SharedResources() {}

    public interface SharedTexture {
        boolean isEmpty();

        SharedTextureGuard useTexture();
    }

    /** Held while the texture is in use; closing it hands the texture back. */
    public interface SharedTextureGuard extends AutoCloseable {
        @Override
        void close();
    }

    public enum TextureType {
        TEXTURE_2D(GLES20.GL_TEXTURE_2D),
        TEXTURE_EXTERNAL_OES(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        private final int openGLValue;

        TextureType(int openGLValue) {
            this.openGLValue = openGLValue;
        }

        public int getOpenGLValue() {
            return openGLValue;
        }
    }

    public enum FenceType {
        NONE(0),
        GL_SYNC(1);

        private final int value;

        FenceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
