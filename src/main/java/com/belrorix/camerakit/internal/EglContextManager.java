/*
 * Owns an EGL display, config and context for offscreen or encoder rendering, plus an optional 1x1
 * pbuffer surface. The constructor runs EGL setup in a fixed order: get and initialize the default
 * display, choose an RGBA8888 ES2 recordable config, then create a context of the requested ES
 * version, optionally sharing objects with another context; each failed step throws GlException.
 * makeCurrent, makeCurrentWithPbuffer and swapBuffers use that state, and close unbinds and
 * destroys it, leaving sentinel values behind.
 */
package com.belrorix.camerakit.internal;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

import java.util.Arrays;

public final class EglContextManager implements CloseableResource {
    public final Egl14Wrapper egl;
    public EGLContext context;
    public EGLConfig config;
    public EGLDisplay display;
    /**
     * Created on demand by makeCurrentWithPbuffer, reused on later calls, and destroyed in close.
     */
    public EGLSurface pbufferSurface;

    public EglContextManager(GlesVersion glesVersion, Egl14Wrapper egl, EGLContext sharedContext) {
        try {
            Checks.checkNotNullParameter(glesVersion, "glesVersion");
            Checks.checkNotNullParameter(egl, "egl14Wrapper");

            this.egl = egl;

            EGLDisplay displayConnection = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            // eglGetDisplay returns no success flag, so true is passed and failure is detected by
            // the EGL_NO_DISPLAY comparison below.
            Egl14Wrapper.checkError("eglGetDisplay", true);
            this.display = displayConnection;

            if (displayConnection == EGL14.EGL_NO_DISPLAY) {
                throw new GlException("Unable to get EGL14 display");
            }

            // major and minor version share one array
            int[] version = new int[2];
            // Offsets 0 and 1 put the major version in version[0] and the minor in version[1];
            // neither is read afterward.
            boolean initialized = EGL14.eglInitialize(displayConnection, version, 0, version, 1);
            Egl14Wrapper.checkError("eglInitialize", initialized);

            if (!initialized) {
                EGLDisplay noDisplay = EGL14.EGL_NO_DISPLAY;
                Checks.checkNotNullExpressionValue(noDisplay, "EGL_NO_DISPLAY");
                // The display field is reset to EGL_NO_DISPLAY before throwing, so the instance
                // does not keep an uninitialized display.
                this.display = noDisplay;
                throw new GlException("Unable to initialize EGL14");
            }

            // Key and value pairs ending with EGL_NONE; a config must meet every entry to be
            // chosen.
            int[] configAttribs = {
                    EGL14.EGL_RED_SIZE, 8,           // red component (8 bits)
                    EGL14.EGL_GREEN_SIZE, 8,         // green component (8 bits)
                    EGL14.EGL_BLUE_SIZE, 8,          // blue component (8 bits)
                    EGL14.EGL_ALPHA_SIZE, 8,         // alpha component (8 bits)
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, // OpenGL ES 2 renderable
                    EGLExt.EGL_RECORDABLE_ANDROID, 1,         // enable MediaCodec surface encoding
                    EGL14.EGL_NONE,                  // end of attribute list
            };
            EGLDisplay eglDisplay = this.display;
            // Only one config is requested, and the match count goes to a throwaway array.
            EGLConfig[] eglConfigs = new EGLConfig[1];

            boolean chose = EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, eglConfigs, 0, eglConfigs.length, new int[1], 0);
            Egl14Wrapper.checkError("eglChooseConfig", chose);

            if (!chose || eglConfigs[0] == null) {
                throw new GlException("unable to find RGB888+recordable ES2 EGL config");
            }

            EGLConfig config = eglConfigs[0];
            this.config = config;

            // GLES30 requests a version 3 context; any other GlesVersion requests version 2.
            int[] contextAttribs = {
                    EGL14.EGL_CONTEXT_CLIENT_VERSION,
                    // requested OpenGL ES major version
                    glesVersion == GlesVersion.GLES30 ? 3 : 2,
                    EGL14.EGL_NONE
            };

            EGLDisplay display = this.display;
            EGLContext context;
            // Context creation, swapping and destruction all lock EglLock.LOCK, so those EGL calls
            // never overlap across threads or instances.
            synchronized (EglLock.LOCK) {
                context = EGL14.eglCreateContext(
                        // display
                        display,
                        // config
                        config,
                        // shared context
                        sharedContext,
                        // context creation attributes
                        contextAttribs,
                        // offset 0
                        0
                );
            }
            Egl14Wrapper.checkError("eglCreateContext", true);

            this.context = context;

            // eglCreateContext reports failure with EGL_NO_CONTEXT; the message records which case
            // occurred and the version asked for.
            if (this.context == null || this.context == EGL14.EGL_NO_CONTEXT) {
                String format = String.format(
                        "Null context? %b; NO_CONTEXT? %b; requested version %s",
                        Arrays.copyOf(
                                new Object[]{
                                        this.context == null,
                                        this.context == EGL14.EGL_NO_CONTEXT,
                                        glesVersion.toString()
                                },
                                3
                        )
                );
                throw new GlException(format);
            }
        } catch (Throwable th) {
            // Rethrows whatever was thrown, checked or not, without wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * Creates a context that shares objects with no other context.
     */
    public EglContextManager(GlesVersion glesVersion, Egl14Wrapper egl14Wrapper) {
        this(glesVersion, egl14Wrapper, EGL14.EGL_NO_CONTEXT);
    }

    public final void makeCurrent(EGLSurface eglSurface) {
        try {
            Checks.checkNotNullParameter(eglSurface, "eglSurface");
            if (this.context != null) {
                // The same surface is bound for both drawing and reading.
                if (!Egl14Wrapper.makeCurrent(this.display, eglSurface, eglSurface, this.context)) {
                    throw new GlException("eglMakeCurrent failed");
                }
            } else {
                throw new GlException("Cannot call makeCurrent without an EGL context");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final boolean swapBuffers(EGLSurface eglSurface) {
        Checks.checkNotNullParameter(eglSurface, "eglSurface");
        EGLDisplay display = this.display;
        Checks.checkNotNullParameter(display, "eglDisplay");

        boolean swapped;
        synchronized (EglLock.LOCK) {
            swapped = Egl14Wrapper.swapBuffers(display, eglSurface);
        }
        // The swap result is error-checked and also returned, so the caller can react to a failed
        // swap.
        Egl14Wrapper.checkError("eglSwapBuffers", swapped);
        return swapped;
    }

    @Override
    public final void close() {
        // The context is unbound from this thread first if it is the current one.
        if (Egl14Wrapper.getCurrentContext().equals(this.context)) {
            Egl14Wrapper.makeCurrent(
                    this.display,
                    EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_CONTEXT
            );
        }
        // The pbuffer is destroyed before the context it was created for.
        EGLSurface eGLSurface = this.pbufferSurface;
        if (eGLSurface != null) {
            Egl14Wrapper.destroySurface(this.display, eGLSurface);
        }
        EGLDisplay display = this.display;
        EGLContext context = this.context;
        LogHelper sink = LogHelper.LOGGER;
        // Logs the context being destroyed, shown as NO_CONTEXT when it is that sentinel, together
        // with the calling thread's id and name.
        StringBuilder builder = new StringBuilder("eglDestroyContext eglContext:")
                .append(Checks.areEqual(context, EGL14.EGL_NO_CONTEXT) ? "NO_CONTEXT" : (Object) context)
                .append(" thread:");
        Thread thread = Thread.currentThread();
        sink.info("Egl14Wrapper", builder.append(thread.getId() + "(" + thread.getName() + ")").toString());
        boolean destroyed;
        synchronized (EglLock.LOCK) {
            destroyed = EGL14.eglDestroyContext(display, context);
        }
        Egl14Wrapper.checkError("eglDestroyContext", destroyed);
        // After the destroy, the calling thread's EGL state is released through
        // Egl14Wrapper.releaseThread.
        Egl14Wrapper.releaseThread();
        EGLDisplay noDisplay = EGL14.EGL_NO_DISPLAY;
        Checks.checkNotNullExpressionValue(noDisplay, "EGL_NO_DISPLAY");
        // Fields go back to sentinels or null: the display to EGL_NO_DISPLAY and the context to
        // EGL_NO_CONTEXT rather than null.
        this.display = noDisplay;
        this.context = EGL14.EGL_NO_CONTEXT;
        this.pbufferSurface = null;
        this.config = null;
    }

    public final void makeCurrentWithPbuffer() {
        try {
            // Whatever is current on this thread is unbound first, so the bind below starts from
            // no current context.
            Egl14Wrapper.makeCurrent(this.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGLContext context = this.context;
            if (context != null) {
                try {
                    EGLSurface pbuffer = this.pbufferSurface;
                    if (pbuffer == null || pbuffer == EGL14.EGL_NO_SURFACE) {
                        // A 1x1 pbuffer is enough to give the context a surface when no window
                        // surface is available.
                        int[] attrsList = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
                        pbuffer = Egl14Wrapper.createPbufferSurface(this.display, this.config, attrsList);
                        if (pbuffer != null) {
                            this.pbufferSurface = pbuffer;
                        } else {
                            throw new GlException("Could not create a pBuffer surface");
                        }
                    }
                    Egl14Wrapper.makeCurrent(this.display, pbuffer, pbuffer, context);
                    return;
                } catch (GlException e) {
                    // If the pbuffer cannot be made, the context is bound with no surface instead
                    // of the error propagating.
                    Egl14Wrapper.makeCurrent(this.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, context);
                    return;
                }
            }
            // Only reached when the context is null.
            throw new GlException("Cannot call makeCurrent without an EGL context");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
