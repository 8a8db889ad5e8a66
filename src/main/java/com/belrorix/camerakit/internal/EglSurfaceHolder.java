package com.belrorix.camerakit.internal;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/*
 * A private 1x1 pbuffer surface on the shared EGL context, so GL work can run with a surface current
 * when no output is attached. Whoever holds it destroys eglSurface.
 */
public final class EglSurfaceHolder {
    public final CloseableResource core;
    public final EGLSurface eglSurface;

    public EglSurfaceHolder(CloseableResource core, GlWrapper glWrapper) {
        Checks.checkNotNullParameter(core, "core");
        this.core = core;
        EglContextManager context = (EglContextManager) core;
        int[] attributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        this.eglSurface = Egl14Wrapper.createPbufferSurface(context.display, context.config, attributes);
    }
}
