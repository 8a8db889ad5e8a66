/*
 * Wraps one GL program for drawing a full-screen texture. setOutputConfig and initialize must both
 * come before render, on the thread whose GL context is current. program also acts as the
 * initialised flag: zero means there is no program, and close sets it back to zero.
 */
package com.belrorix.camerakit.internal;

import android.opengl.GLES20;

/*
 * Draws a texture into the current surface at the output size set by setOutputConfig. initialize
 * links the resources' shaders into a program, which close deletes; render before initialize fails.
 */
public final class RenderPipeline implements Renderer {
    public final RenderResources resources;
    public final TextureRenderer textureRenderer;
    public final GlWrapper gl;
    /**
     * Null until setOutputConfig is called; render reads its width, height and target with no
     * check, so it must be set first.
     */
    public TextureConfig outputConfig;
    public int program;

    public RenderPipeline(RenderResources resources, TextureRenderer textureRenderer, GlWrapper gl) {
        this.resources = resources;
        this.textureRenderer = textureRenderer;
        this.gl = gl;
    }

    public final void setOutputConfig(TextureConfig config) {
        this.outputConfig = config;
    }

    public final void initialize() {
        try {
            int program = this.gl.createProgramChecked();
            this.gl.attachShaderChecked(program, this.resources.vertexShader.shaderId);
            this.gl.attachShaderChecked(program, this.resources.fragmentShader.shaderId);
            GLES20.glLinkProgram(program);
            int[] status = new int[1];
            this.gl.getLinkStatusChecked(program, status);
            // A zero status means linking failed. The program is deleted before throwing so the GL
            // object is not left behind, and the field keeps its old value.
            if (status[0] == 0) {
                String message = "Failed to link program: " + this.gl.getProgramInfoLogChecked(program);
                this.gl.deleteProgramChecked(program);
                throw new GlException(message);
            }
            this.program = program;
        } catch (GlException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public final void render(int textureId, TransformMatrix matrix) {
        if (this.program == 0) {
            throw new IllegalStateException("render() called before initialize()");
        }
        TextureConfig config = this.outputConfig;
        this.gl.unbindFramebufferChecked();
        this.gl.viewportChecked(0, 0, config.width, config.height);
        this.gl.clearChecked();
        this.textureRenderer.draw(this.program, this.resources, config.target, textureId, matrix);
    }

    @Override
    public final void close() {
        if (this.program != 0) {
            this.gl.deleteProgramChecked(this.program);
            this.program = 0;
        }
    }
}
