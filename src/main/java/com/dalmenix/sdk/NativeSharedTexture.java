/*
 * Java handle to a native shared texture. The native side creates it from a GL texture handle,
 * reports whether it is ready, hands out guards for using it, and frees it through the release
 * runnable given to the bridge.
 */
package com.dalmenix.sdk;

import com.dalmenix.sdk.domain.SharedResources.FenceType;
import com.dalmenix.sdk.domain.SharedResources.SharedTexture;
import com.dalmenix.sdk.domain.SharedResources.SharedTextureGuard;
import com.dalmenix.sdk.domain.SharedResources.TextureType;

public class NativeSharedTexture extends SafeNativeBridge implements SharedTexture {
    public static final String TAG = "NativeSharedTexture";

    public NativeSharedTexture(long nativeHandle) {
        // The cleanup passed to SafeNativeBridge frees the native object behind nativeHandle.
        super(nativeHandle, TAG, new Runnable() {
            @Override
            public void run() {
                nativeRelease(nativeHandle);
            }
        }, true, true);

        // Registration lets NativeObjectManager close this object through the same close path that
        // callers use.
        NativeObjectManager.register(TAG, this, new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    @Override
    public boolean isEmpty() {
        // A native-backed texture is never reported as empty.
        return false;
    }

    /**
     * Passes the enums to the native constructor as their OpenGL and fence integer values.
     */
    public static SharedTexture createAndSync(int handle, TextureType type, FenceType fenceType) {
        long nh = nativeCreate(handle, type.getOpenGLValue(), fenceType.getValue());
        return new NativeSharedTexture(nh);
    }

    public boolean isReady() {
        return nativeIsReady(getNativeHandle());
    }

    @Override
    public SharedTextureGuard useTexture() {
        return nativeUseTexture(getNativeHandle());
    }
    
    private static native long nativeCreate(int handle, int textureType, int fenceType);
    
    private static native boolean nativeIsReady(long nativeHandle);
    
    private static native NativeSharedTextureGuard nativeUseTexture(long nativeHandle);
    
    private static native void nativeRelease(long nativeHandle);
}
