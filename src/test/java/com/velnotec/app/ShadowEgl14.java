/*
 * Robolectric's EGL14 as the Android host here, completed where the lens core's GL teardown needs it:
 * the EGL_NO_* handles the platform's native class init sets (Robolectric leaves them null) and
 * eglDestroySurface, which succeeds like the host's other EGL calls.
 */
package com.velnotec.app;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import java.lang.reflect.Constructor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;

@Implements(EGL14.class)
public class ShadowEgl14 extends ShadowEGL14 {
    @Implementation
    protected static void _nativeClassInit() {
        EGL14.EGL_NO_CONTEXT = handle(EGLContext.class);
        EGL14.EGL_NO_DISPLAY = handle(EGLDisplay.class);
        EGL14.EGL_NO_SURFACE = handle(EGLSurface.class);
    }

    @Implementation
    protected static boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    /** The null handle (0) of an EGL object type. */
    private static <T> T handle(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            return constructor.newInstance(0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
