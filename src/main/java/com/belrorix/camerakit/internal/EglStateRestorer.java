package com.belrorix.camerakit.internal;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

// Holds the EGL display, surfaces and context that were current, and makes them current again in restore.
public final class EglStateRestorer {
    public final EGLDisplay display;
    public final EGLSurface drawSurface;
    public final EGLSurface readSurface;
    public final EGLContext context;

    public EglStateRestorer(Egl14Wrapper egl, EGLDisplay display, EGLSurface drawSurface, EGLSurface readSurface, EGLContext context) {
        this.display = display;
        this.drawSurface = drawSurface;
        this.readSurface = readSurface;
        this.context = context;
    }

    // Nothing was current when the display was EGL_NO_DISPLAY, so there is nothing to put back.
    public final void restore() {
        if (!EGL14.EGL_NO_DISPLAY.equals(this.display)) {
            Egl14Wrapper.makeCurrent(this.display, this.drawSurface, this.readSurface, this.context);
        }
    }
}
