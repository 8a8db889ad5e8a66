/*
 * Binds a program, its vertex data, a transform and a texture, draws one triangle strip, and then
 * disables the attributes and unbinds the texture.
 */
package com.belrorix.camerakit.internal;

import android.opengl.GLES20;

// Draws one texture over the whole viewport with a linked texture program.
public final class TextureRenderer {
    public final GlWrapper gl;

    public TextureRenderer(GlWrapper gl) {
        this.gl = gl;
    }

    public final void draw(int program, RenderResources resources, TextureTarget target, int textureId, TransformMatrix matrix) {
        this.gl.useProgramChecked(program);
        // Attribute and uniform locations are looked up by name on every draw, so the program must
        // declare aPosition, aTexCoord, uTransform and uTexture.
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        // Each vertex has 2 components, an x and y pair.
        this.gl.vertexAttribPointerChecked(position, 2, resources.positions);
        this.gl.vertexAttribPointerChecked(texCoord, 2, resources.texCoords);
        this.gl.enableVertexAttribArrayChecked(position);
        this.gl.enableVertexAttribArrayChecked(texCoord);
        // The 4x4 matrix is uploaded without transposing.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTransform"), 1, false, matrix.values, 0);
        this.gl.activeTexture0Checked();
        this.gl.bindTextureChecked(target.glTarget, textureId);
        // The sampler is set to 0 to match texture unit 0, which was made active above.
        this.gl.setUniformToZeroChecked(GLES20.glGetUniformLocation(program, "uTexture"));
        this.gl.drawTriangleStripChecked();
        this.gl.disableVertexAttribArrayChecked(position);
        this.gl.disableVertexAttribArrayChecked(texCoord);
        // Unbinding leaves the target empty for the next pass.
        this.gl.bindTextureChecked(target.glTarget, 0);
    }
}
