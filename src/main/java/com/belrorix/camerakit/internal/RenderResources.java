package com.belrorix.camerakit.internal;

import android.content.res.Resources;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/*
 * The shaders and the full-screen quad a texture pass draws with. The vertex shader maps the quad's
 * texture coordinates through the frame's transform; release deletes both shaders. The shaders are
 * compiled from source, so the resources argument is not read.
 */
public final class RenderResources {
    public static final String VERTEX_SHADER =
            "uniform mat4 uTransform;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = (uTransform * aTexCoord).xy;\n"
            + "}\n";
    public static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";

    public final ShaderHandle vertexShader;
    public final ShaderHandle fragmentShader;
    // Triangle strip corners: x, y in clip space.
    public final FloatBuffer positions = floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    // The matching texture coordinates.
    public final FloatBuffer texCoords = floats(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);

    public RenderResources(Resources resources, GlWrapper gl) {
        this.vertexShader = new ShaderHandle(gl, GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        this.fragmentShader = new ShaderHandle(gl, GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
    }

    public final void release() {
        this.vertexShader.close();
        this.fragmentShader.close();
    }

    public static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
