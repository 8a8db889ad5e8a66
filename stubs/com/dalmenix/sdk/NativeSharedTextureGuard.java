/*
 * Stand-in for the lens renderer's NativeSharedTextureGuard: the guard the native side hands out
 * for one use of a shared texture; closing it ends that use once.
 */
package com.dalmenix.sdk;

import com.dalmenix.sdk.domain.SharedResources.SharedTextureGuard;

public final class NativeSharedTextureGuard implements SharedTextureGuard {
    private Runnable onClose;

    public NativeSharedTextureGuard(Runnable onClose) {
        this.onClose = onClose;
    }

    @Override
    public synchronized void close() {
        if (onClose != null) {
            onClose.run();
            onClose = null;
        }
    }
}
