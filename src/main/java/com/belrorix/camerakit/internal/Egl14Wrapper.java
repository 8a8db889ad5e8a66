/*
 * Wraps Android EGL14 calls so that surface creation and destruction, make-current, buffer swaps
 * and thread release all run under the shared monitor EglLock.LOCK. Most results then pass through
 * checkError, which reads eglGetError, logs the failing command with its error string and throws
 * GlException. Only the presentation-time and surface-query calls run without the lock.
 */
package com.belrorix.camerakit.internal;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLUtils;
import android.view.Surface;

public final class Egl14Wrapper {
    public static EGLDisplay getCurrentDisplay() {
        EGLDisplay eGLDisplayEglGetCurrentDisplay = EGL14.eglGetCurrentDisplay();
        // Passing true means checkError returns quietly only when eglGetError reports 12288; any
        // other pending code is logged and thrown.
        checkError("eglGetCurrentDisplay", true);
        Checks.checkNotNullExpressionValue(eGLDisplayEglGetCurrentDisplay, "also(...)");
        return eGLDisplayEglGetCurrentDisplay;
    }

    public static EGLContext getCurrentContext() {
        EGLContext eGLContextEglGetCurrentContext = EGL14.eglGetCurrentContext();
        checkError("eglGetCurrentContext", true);
        Checks.checkNotNullExpressionValue(eGLContextEglGetCurrentContext, "also(...)");
        return eGLContextEglGetCurrentContext;
    }

    public static EGLSurface getCurrentSurface(int readdraw) {
        EGLSurface eGLSurfaceEglGetCurrentSurface = EGL14.eglGetCurrentSurface(readdraw);
        checkError("eglGetCurrentSurface", true);
        Checks.checkNotNullExpressionValue(eGLSurfaceEglGetCurrentSurface, "also(...)");
        return eGLSurfaceEglGetCurrentSurface;
    }

    /**
     * Unbinds the calling thread's context by making EGL_NO_SURFACE current for both draw and read
     * with EGL_NO_CONTEXT, through the same locked and checked path as makeCurrent.
     */
    public static void makeNoContextCurrent(EGLDisplay eglDisplay) {
        Checks.checkNotNullParameter(eglDisplay, "eglDisplay");
        EGLSurface EGL_NO_SURFACE = EGL14.EGL_NO_SURFACE;
        Checks.checkNotNullExpressionValue(EGL_NO_SURFACE, "EGL_NO_SURFACE");
        EGLSurface EGL_NO_SURFACE2 = EGL14.EGL_NO_SURFACE;
        Checks.checkNotNullExpressionValue(EGL_NO_SURFACE2, "EGL_NO_SURFACE");
        EGLContext EGL_NO_CONTEXT = EGL14.EGL_NO_CONTEXT;
        Checks.checkNotNullExpressionValue(EGL_NO_CONTEXT, "EGL_NO_CONTEXT");
        makeCurrent(eglDisplay, EGL_NO_SURFACE, EGL_NO_SURFACE2, EGL_NO_CONTEXT);
    }

    public static boolean makeCurrent(EGLDisplay eglDisplay, EGLSurface drawSurface, EGLSurface readSurface, EGLContext eglContext) {
        Checks.checkNotNullParameter(drawSurface, "drawSurface");
        Checks.checkNotNullParameter(readSurface, "readSurface");
        Checks.checkNotNullParameter(eglContext, "eglContext");
        boolean zMakeCurrentSync;
        // makeCurrentSync takes the same monitor again; Java monitors are reentrant, so the nested
        // lock does not block.
        synchronized (EglLock.LOCK) {
            zMakeCurrentSync = makeCurrentSync(eglDisplay, drawSurface, readSurface, eglContext);
        }
        // A false result throws whatever the error code is, and a true result still throws if
        // eglGetError reports anything other than 12288.
        checkError("eglMakeCurrent", zMakeCurrentSync);
        return zMakeCurrentSync;
    }

    public static EGLSurface createPbufferSurface(EGLDisplay eglDisplay, EGLConfig eglConfig, int[] attribs) {
        EGLSurface eGLSurfaceEglCreatePbufferSurface;
        synchronized (EglLock.LOCK) {
            // The trailing 0 is the offset into attribs, so the attribute list is read from its
            // start.
            eGLSurfaceEglCreatePbufferSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, attribs, 0);
        }
        checkError("eglCreatePbufferSurface", true);
        return eGLSurfaceEglCreatePbufferSurface;
    }

    public static EGLSurface createWindowSurface(EGLDisplay eglDisplay, EGLConfig eglConfig, Surface nativeWindow, int[] attribs) {
        EGLSurface eGLSurfaceEglCreateWindowSurface;
        synchronized (EglLock.LOCK) {
            eGLSurfaceEglCreateWindowSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, nativeWindow, attribs, 0);
        }
        checkError("eglCreateWindowSurface", true);
        return eGLSurfaceEglCreateWindowSurface;
    }

    public static void destroySurface(EGLDisplay eglDisplay, EGLSurface surface) {
        boolean zEglDestroySurface;
        synchronized (EglLock.LOCK) {
            zEglDestroySurface = EGL14.eglDestroySurface(eglDisplay, surface);
        }
        checkError("eglDestroySurface", zEglDestroySurface);
    }

    /**
     * Returns the raw result of eglSwapBuffers without calling checkError, so a failed swap shows
     * only as false.
     */
    public static boolean swapBuffers(EGLDisplay eglDisplay, EGLSurface surface) {
        boolean zEglSwapBuffers;
        synchronized (EglLock.LOCK) {
            zEglSwapBuffers = EGL14.eglSwapBuffers(eglDisplay, surface);
        }
        return zEglSwapBuffers;
    }

    public static void releaseThread() {
        boolean zEglReleaseThread;
        synchronized (EglLock.LOCK) {
            zEglReleaseThread = EGL14.eglReleaseThread();
        }
        checkError("eglReleaseThread", zEglReleaseThread);
    }

    /**
     * Runs outside EglLock.LOCK, unlike the surface and context calls above.
     */
    public static void setPresentationTime(EGLDisplay eglDisplay, EGLSurface surface, long timestamp) {
        checkError("eglPresentationTimeANDROID", EGLExt.eglPresentationTimeANDROID(eglDisplay, surface, timestamp));
    }

    /**
     * The queried value is written into la at offset, and it is also unlocked.
     */
    public static void querySurface(EGLDisplay eglDisplay, EGLSurface eglSurface, int attribute, int[] la, int offset) {
        checkError("eglQuerySurface", EGL14.eglQuerySurface(eglDisplay, eglSurface, attribute, la, offset));
    }

    /**
     * Only the raw eglMakeCurrent under the lock, with no error check; makeCurrent adds the check.
     */
    public static boolean makeCurrentSync(EGLDisplay display, EGLSurface drawSurface, EGLSurface readSurface, EGLContext eglContext) {
        boolean zEglMakeCurrent;
        synchronized (EglLock.LOCK) {
            zEglMakeCurrent = EGL14.eglMakeCurrent(display, drawSurface, readSurface, eglContext);
        }
        return zEglMakeCurrent;
    }

    /**
     * The second argument is the checked call's own success flag. The method returns normally only
     * when that flag is true and eglGetError gives 12288; otherwise it logs the code, also logs
     * OutOfMemoryHint for 12291, and throws GlException. Reading eglGetError resets the thread's
     * pending EGL error.
     */
    public static void checkError(String command, boolean throwIfFailed) {
        try {
            int iEglGetError = EGL14.eglGetError();
            if (iEglGetError == 12288 && throwIfFailed) {
                return;
            }
            LogHelper logger = LogHelper.LOGGER;
            logger.warn("Egl14Wrapper", command + ": glError " + iEglGetError + " " + GLUtils.getEGLErrorString(iEglGetError));
            if (iEglGetError == 12291) {
                logger.warn("Egl14Wrapper", OutOfMemoryHint.get());
            }
            throw new GlException("Command: " + command + ", EGL error: " + GLUtils.getEGLErrorString(iEglGetError));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave a method that declares none; the
        // RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
