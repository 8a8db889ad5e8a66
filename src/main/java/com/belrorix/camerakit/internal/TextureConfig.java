package com.belrorix.camerakit.internal;

// Size and texture target of a render pipeline's output.
public final class TextureConfig {
    public final int width;
    public final int height;
    public final TextureTarget target;

    public TextureConfig(int width, int height, TextureTarget target) {
        this.width = width;
        this.height = height;
        this.target = target;
    }
}
