package com.belrorix.camerakit.internal;

import android.view.Surface;

import java.io.Closeable;

// An output the image processor draws frames into.
public interface OutputConnection extends Closeable {
    Surface getSurface();

    RenderSize getRenderSize();

    // Makes the output current for drawing; unbind shows what was drawn.
    void bind();

    void unbind();

    // Makes the output current and sets the viewport to its size, before a frame is drawn.
    void prepare();

    void setTimestamp(long timestampNanos);

    void swapBuffers();
}
