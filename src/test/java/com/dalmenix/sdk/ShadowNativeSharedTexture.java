/*
 * Stand-in for the lens renderer's native shared-texture functions behind NativeSharedTexture's
 * JNI methods (no native library is loaded here): a table of live textures by handle, each with
 * its GL texture name and how many guards are using it.
 */
package com.dalmenix.sdk;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeSharedTexture.class, isInAndroidSdk = false)
public class ShadowNativeSharedTexture {
    /** handle -> {GL texture name, texture target, fence type, guards in use} */
    static final Map<Long, int[]> textures = new HashMap<>();
    private static long nextHandle = 1;

    /** The handle the next texture made gets. */
    public static synchronized long nextHandle() {
        return nextHandle;
    }

    /** The live texture behind [handle], or null once released. */
    public static synchronized int[] texture(long handle) {
        return textures.get(handle);
    }

    @Implementation
    protected static synchronized long nativeCreate(int handle, int textureType, int fenceType) {
        textures.put(nextHandle, new int[]{handle, textureType, fenceType, 0});
        return nextHandle++;
    }

    @Implementation
    protected static synchronized boolean nativeIsReady(long nativeHandle) {
        return textures.get(nativeHandle)[0] != 0;
    }

    @Implementation
    protected static synchronized NativeSharedTextureGuard nativeUseTexture(long nativeHandle) {
        int[] texture = textures.get(nativeHandle);
        texture[3]++;
        return new NativeSharedTextureGuard(() -> {
            synchronized (ShadowNativeSharedTexture.class) {
                texture[3]--;
            }
        });
    }

    @Implementation
    protected static synchronized void nativeRelease(long nativeHandle) {
        textures.remove(nativeHandle);
    }
}
