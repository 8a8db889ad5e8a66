package com.dalmenix.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;

import com.dalmenix.sdk.domain.SharedResources.FenceType;
import com.dalmenix.sdk.domain.SharedResources.SharedTextureGuard;
import com.dalmenix.sdk.domain.SharedResources.TextureType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeSharedTextureTest {

    @Test
    public void createUseAndReleaseThroughTheNativeSide() {
        NativeSharedTexture texture = (NativeSharedTexture) NativeSharedTexture.createAndSync(
                5, TextureType.TEXTURE_2D, FenceType.GL_SYNC);
        long handle = texture.getNativeHandle();
        assertArrayEquals(new int[]{5, GLES20.GL_TEXTURE_2D, 1, 0},
                ShadowNativeSharedTexture.textures.get(handle));
        assertTrue(texture.isReady());
        assertFalse(texture.isEmpty());

        SharedTextureGuard guard = texture.useTexture();
        assertEquals(1, ShadowNativeSharedTexture.textures.get(handle)[3]);
        guard.close();
        guard.close();
        assertEquals(0, ShadowNativeSharedTexture.textures.get(handle)[3]);

        texture.close();
        assertFalse(ShadowNativeSharedTexture.textures.containsKey(handle));
        // Released once; the handle is refused afterwards.
        texture.close();
        assertThrows(IllegalStateException.class, texture::useTexture);
    }
}
