package com.belrorix.camerakit.internal;

/*
 * The size of an output's drawing area, and the drawing of one frame into it on the current surface.
 * The frame's image is the lens core's to draw (its stand-in draws none), so draw fills the area
 * with the clear colour; target is the texture target the frame is bound to, released after drawing.
 */
public final class RenderSize {
    public final int width;
    public final int height;
    public final TextureTarget target = TextureTarget.TEXTURE_2D;
    public final GlWrapper glWrapper;

    public RenderSize(int width, int height, GlWrapper glWrapper) {
        this.width = width;
        this.height = height;
        this.glWrapper = glWrapper;
    }

    public final void draw() {
        glWrapper.viewportChecked(0, 0, width, height);
        glWrapper.clearChecked();
    }
}
