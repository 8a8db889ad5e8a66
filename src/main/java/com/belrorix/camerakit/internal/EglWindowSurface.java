package com.belrorix.camerakit.internal;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/*
 * An EGL window surface over an Android Surface, created with the context's display and config.
 * close destroys the EGL surface, and also releases the Surface when releaseSurface was set.
 */
public final class EglWindowSurface implements CloseableResource {
    public final CloseableResource context;
    public final EGLSurface surface;
    public final Surface nativeSurface;
    public final boolean releaseSurface;

    public EglWindowSurface(Surface nativeSurface, EglContextManager context, GlWrapper gl, boolean releaseSurface) {
        Checks.checkNotNullParameter(nativeSurface, "surface");
        this.context = context;
        this.nativeSurface = nativeSurface;
        this.releaseSurface = releaseSurface;
        this.surface = Egl14Wrapper.createWindowSurface(context.display, context.config, nativeSurface, new int[]{EGL14.EGL_NONE});
    }

    @Override
    public final void close() {
        Egl14Wrapper.destroySurface(((EglContextManager) this.context).display, this.surface);
        if (this.releaseSurface) {
            this.nativeSurface.release();
        }
    }
}
