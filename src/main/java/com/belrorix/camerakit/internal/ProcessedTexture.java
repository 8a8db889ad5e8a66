package com.belrorix.camerakit.internal;

// A texture a render stage produced, handed back with recycle() once drawn.
public interface ProcessedTexture {
    int getTextureId();

    int getWidth();

    int getHeight();

    void recycle();
}
