/*
 * A frame is drawn by calling prepare, which makes the window surface current and sets the GL
 * viewport to the surface's full size, then issuing draw calls, then calling unbind, which swaps
 * buffers to present the frame. setTimestamp passes a presentation time for the surface to EGL,
 * and getRenderSize asks EGL for the surface's size.
 */
package com.belrorix.camerakit.internal;

import android.opengl.EGL14;
import android.view.Surface;

/*
 * An output drawn through an EGL window surface over its Surface on the shared context. The
 * constructor rejects an invalid Surface; close destroys the window surface, and releases the
 * Surface too when it was created for this connection.
 */
public final class WindowSurfaceConnection implements OutputConnection {
    public final Surface surface;
    public final EglWindowSurface windowSurface;
    public final GlWrapper glWrapper;

    public WindowSurfaceConnection(Surface surface, CloseableResource resource, GlWrapper glWrapper, boolean releaseSurface) throws GlException {
        Checks.checkNotNullParameter(surface, "surface");
        if (!surface.isValid()) {
            throw new IllegalArgumentException("Surface " + surface + " is not valid");
        }
        this.surface = surface;
        this.glWrapper = glWrapper;
        // The cast means resource must be an EglContextManager; any other CloseableResource throws
        // ClassCastException.
        this.windowSurface = new EglWindowSurface(surface, (EglContextManager) resource, glWrapper, releaseSurface);
    }

    private EglContextManager context() {
        return (EglContextManager) windowSurface.context;
    }

    @Override
    public final Surface getSurface() {
        return surface;
    }

    @Override
    public final RenderSize getRenderSize() {
        // EGL is queried on every call, with no caching; the width goes into slot 0 and the height
        // into slot 1.
        int[] size = new int[2];
        Egl14Wrapper.querySurface(context().display, windowSurface.surface, EGL14.EGL_WIDTH, size, 0);
        Egl14Wrapper.querySurface(context().display, windowSurface.surface, EGL14.EGL_HEIGHT, size, 1);
        return new RenderSize(size[0], size[1], glWrapper);
    }

    @Override
    public final void bind() {
        context().makeCurrent(windowSurface.surface);
    }

    @Override
    public final void unbind() {
        // Unbinding only swaps buffers.
        swapBuffers();
    }

    @Override
    public final void prepare() {
        bind();
        RenderSize size = getRenderSize();
        // The viewport spans the whole surface, from the origin to its queried size.
        glWrapper.viewportChecked(0, 0, size.width, size.height);
    }

    @Override
    public final void setTimestamp(long timestampNanos) {
        Egl14Wrapper.setPresentationTime(context().display, windowSurface.surface, timestampNanos);
    }

    @Override
    public final void swapBuffers() {
        context().swapBuffers(windowSurface.surface);
    }

    @Override
    public final void close() {
        windowSurface.close();
    }
}
