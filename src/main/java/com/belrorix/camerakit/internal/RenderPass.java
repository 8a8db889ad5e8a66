package com.belrorix.camerakit.internal;

// One pass of the image processor's drawing, built from the shared shaders and quad factory.
public final class RenderPass {
    public final ShaderCache shaderCache;
    public final TexturedQuadFactory texturedQuadFactory;
    public final GlWrapper glWrapper;

    public RenderPass(ShaderCache shaderCache, TexturedQuadFactory texturedQuadFactory, GlWrapper glWrapper) {
        this.shaderCache = shaderCache;
        this.texturedQuadFactory = texturedQuadFactory;
        this.glWrapper = glWrapper;
    }
}
