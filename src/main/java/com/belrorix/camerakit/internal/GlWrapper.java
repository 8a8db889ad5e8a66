/*
 * Thin layer over Android's GLES20 calls for shader setup, texture binding and drawing. Each
 * static method makes one raw GL call and returns Unit2.INSTANCE, so it can be the value of a
 * lambda. The instance methods ending in Checked wrap such a call in an Action, run it through
 * invoke and often fix constant arguments. createShaderChecked and createProgramChecked throw
 * GlException when GL returns handle 0, and checkGlError turns the pending error queue into one
 * GlException message.
 */
package com.belrorix.camerakit.internal;

import android.opengl.GLES20;
import android.opengl.GLU;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class GlWrapper {
    public static final Unit2 shaderSource(int i, String s) {
        GLES20.glShaderSource(i, s);
        return Unit2.INSTANCE;
    }

    public static final Unit2 compileShader(int i) {
        GLES20.glCompileShader(i);
        return Unit2.INSTANCE;
    }

    /**
     * Returns the new shader handle, or 0 if GL could not create one; createShaderChecked turns
     * that 0 into an exception.
     */
    public static final int createShader(int i) {
        return GLES20.glCreateShader(i);
    }

    public static final Unit2 deleteProgram(int i) {
        GLES20.glDeleteProgram(i);
        return Unit2.INSTANCE;
    }

    /**
     * Blocks until every earlier GL command has completed. It returns nothing, unlike the other
     * static wrappers.
     */
    public static void finish() {
        GLES20.glFinish();
    }

    public static final Unit2 deleteShader(int i) {
        GLES20.glDeleteShader(i);
        return Unit2.INSTANCE;
    }

    public static final Unit2 disable(int i) {
        GLES20.glDisable(i);
        return Unit2.INSTANCE;
    }

    public static final Unit2 disableVertexAttribArray(int i) {
        GLES20.glDisableVertexAttribArray(i);
        return Unit2.INSTANCE;
    }

    public static final Unit2 enable(int i) {
        GLES20.glEnable(i);
        return Unit2.INSTANCE;
    }

    public static final Unit2 enableVertexAttribArray(int i) {
        GLES20.glEnableVertexAttribArray(i);
        return Unit2.INSTANCE;
    }

    public static final String getProgramInfoLog(int i) {
        return GLES20.glGetProgramInfoLog(i);
    }

    public static final Unit2 useProgram(int i) {
        GLES20.glUseProgram(i);
        return Unit2.INSTANCE;
    }

    /**
     * Each Checked wrapper hands its static call to Action.invoke and discards the Unit2 result.
     */
    public final void shaderSourceChecked(int i, String s) {
        ((Action) () -> shaderSource(i, s)).invoke();
    }

    public final void compileShaderChecked(int i) {
        ((Action) () -> compileShader(i)).invoke();
    }

    public final int createShaderChecked(int i) {
        try {
            // invoke hands the lambda result back as an Object, so it is unboxed through Number; a
            // handle of 0 means shader creation failed.
            int shader = ((Number) ((Action) () -> createShader(i)).invoke()).intValue();
            if (shader == 0) {
                throw new GlException("glCreateShader failed");
            }
            return shader;
        } catch (Throwable thrown) {
            // Rethrows the GlException, or any failure from invoke, unchanged even though this
            // method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final void deleteProgramChecked(int i) {
        ((Action) () -> deleteProgram(i)).invoke();
    }

    public final void disableVertexAttribArrayChecked(int i) {
        ((Action) () -> disableVertexAttribArray(i)).invoke();
    }

    public final void enableVertexAttribArrayChecked(int i) {
        ((Action) () -> enableVertexAttribArray(i)).invoke();
    }

    public final String getProgramInfoLogChecked(int i) {
        Object log = ((Action) () -> getProgramInfoLog(i)).invoke();
        // invoke returns the log as an Object, so it is checked for null before being cast back to
        // String.
        Checks.checkNotNullExpressionValue(log, "checkForErrorIfNeeded(...)");
        return (String) log;
    }

    /**
     * Reads the shader log from GLES20 directly, without going through an Action, and rejects a
     * null result.
     */
    public final String getShaderInfoLog(int i) {
        String log = GLES20.glGetShaderInfoLog(i);
        Checks.checkNotNull((Object) log);
        return log;
    }

    /**
     * Writes integer 0 to the uniform at location i. For a sampler uniform this selects texture
     * unit 0, the unit that activeTexture0Checked activates.
     */
    public final void setUniformToZeroChecked(int i) {
        ((Action) () -> uniform1i(i, 0)).invoke();
    }

    public final void useProgramChecked(int i) {
        ((Action) () -> useProgram(i)).invoke();
    }

    public final void externalTexParameteriChecked(int i, int i1) {
        // 36197 = GL_TEXTURE_EXTERNAL_OES
        ((Action) () -> texParameteri(36197, i, i1)).invoke();
    }

    public final void deleteShaderChecked(int i) {
        ((Action) () -> deleteShader(i)).invoke();
    }

    public final void attachShaderChecked(int i, int i1) {
        ((Action) () -> attachShader(i, i1)).invoke();
    }

    /**
     * Stores the shader's compile status into is[0], so the array needs at least one element.
     */
    public final void getCompileStatusChecked(int i, int[] is) {
        // 35713 = GL_COMPILE_STATUS
        ((Action) () -> getShaderiv(i, 35713, is, 0)).invoke();
    }

    public final void clearChecked() {
        // 16640 = GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT
        ((Action) () -> clear(16640)).invoke();
    }

    /**
     * Unlike createShaderChecked, this declares GlException directly, and throws it when GL
     * returns handle 0.
     */
    public final int createProgramChecked() throws GlException {
        int program = ((Number) ((Action) GlWrapper::createProgram).invoke()).intValue();
        if (program == 0) {
            throw new GlException("glCreateProgram failed");
        }
        return program;
    }

    /**
     * Draws four vertices from index 0 as one triangle strip, which forms a two-triangle quad from
     * the currently bound attributes.
     */
    public final void drawTriangleStripChecked() {
        // 5 = GL_TRIANGLE_STRIP
        ((Action) () -> drawArrays(5, 0, 4)).invoke();
    }

    public final void enableScissorTestChecked() {
        // 3089 = GL_SCISSOR_TEST
        ((Action) () -> enable(3089)).invoke();
    }

    /**
     * Undoes enableScissorTestChecked using the same capability value.
     */
    public final void disableScissorTestChecked() {
        ((Action) () -> disable(3089)).invoke();
    }

    public static final Unit2 getShaderiv(int i, int i1, int[] is, int i2) {
        GLES20.glGetShaderiv(i, i1, is, i2);
        return Unit2.INSTANCE;
    }

    public static final Unit2 uniform1i(int i, int i1) {
        GLES20.glUniform1i(i, i1);
        return Unit2.INSTANCE;
    }

    /**
     * Stores the program's link status into is[0], so the array needs at least one element.
     */
    public final void getLinkStatusChecked(int i, int[] is) {
        // 35714 = GL_LINK_STATUS
        ((Action) () -> getProgramiv(i, 35714, is, 0)).invoke();
    }

    public final void viewportChecked(int i, int i1, int i2, int i3) {
        ((Action) () -> viewport(i, i1, i2, i3)).invoke();
    }

    public static final Unit2 getProgramiv(int i, int i1, int[] is, int i2) {
        GLES20.glGetProgramiv(i, i1, is, i2);
        return Unit2.INSTANCE;
    }

    public static final Unit2 attachShader(int i, int i1) {
        GLES20.glAttachShader(i, i1);
        return Unit2.INSTANCE;
    }

    public static final Unit2 bindFramebuffer(int i, int i1) {
        GLES20.glBindFramebuffer(i, i1);
        return Unit2.INSTANCE;
    }

    public static final int createProgram() {
        return GLES20.glCreateProgram();
    }

    public static final Unit2 clear(int i) {
        GLES20.glClear(i);
        return Unit2.INSTANCE;
    }

    public static final Unit2 bindTexture(int i, int i1) {
        GLES20.glBindTexture(i, i1);
        return Unit2.INSTANCE;
    }

    /**
     * A null ptr is rejected before GL sees it. i1 is the number of components per vertex; the
     * components are floats, not normalized, and stride 0 means they are tightly packed.
     */
    public final void vertexAttribPointerChecked(int i, int i1, FloatBuffer ptr) {
        Checks.checkNotNullParameter(ptr, "ptr");
        // 5126 = GL_FLOAT
        ((Action) () -> vertexAttribPointer(i, i1, 5126, false, 0, ptr)).invoke();
    }

    public static final Unit2 viewport(int i, int i1, int i2, int i3) {
        GLES20.glViewport(i, i1, i2, i3);
        return Unit2.INSTANCE;
    }

    public static final Unit2 vertexAttribPointer(int i, int i1, int i2, boolean z, int i3, Buffer buffer) {
        GLES20.glVertexAttribPointer(i, i1, i2, z, i3, buffer);
        return Unit2.INSTANCE;
    }

    public static final Unit2 clearColor(float f, float f1, float f2, float f3) {
        GLES20.glClearColor(f, f1, f2, f3);
        return Unit2.INSTANCE;
    }

    public final void bindTextureChecked(int i, int i1) {
        ((Action) () -> bindTexture(i, i1)).invoke();
    }

    public final void activeTexture0Checked() {
        // 33984 = GL_TEXTURE0
        ((Action) () -> activeTexture(33984)).invoke();
    }

    /**
     * Binding framebuffer 0 sends rendering back to the default framebuffer.
     */
    public final void unbindFramebufferChecked() {
        // 36160 = GL_FRAMEBUFFER
        ((Action) () -> bindFramebuffer(36160, 0)).invoke();
    }

    public static final Unit2 activeTexture(int i) {
        GLES20.glActiveTexture(i);
        return Unit2.INSTANCE;
    }

    /**
     * Generates one texture name into is[0]; deleteTextureChecked releases the name in that same
     * slot.
     */
    public final void genTextureChecked(int[] is) {
        ((Action) () -> genTextures(1, is, 0)).invoke();
    }

    public static final Unit2 drawArrays(int i, int i1, int i2) {
        GLES20.glDrawArrays(i, i1, i2);
        return Unit2.INSTANCE;
    }

    public static final Unit2 genTextures(int i, int[] is, int i1) {
        GLES20.glGenTextures(i, is, i1);
        return Unit2.INSTANCE;
    }

    public static final Unit2 texParameteri(int i, int i1, int i2) {
        GLES20.glTexParameteri(i, i1, i2);
        return Unit2.INSTANCE;
    }

    /**
     * Uploads one untransposed 4x4 matrix from value, starting at offset 0, so value must be
     * non-null and hold at least 16 floats.
     */
    public final void uniformMatrix4fvChecked(int i, float[] value) {
        Checks.checkNotNullParameter(value, "value");
        ((Action) () -> uniformMatrix4fv(i, 1, false, value, 0)).invoke();
    }

    public static final Unit2 uniformMatrix4fv(int i, int i1, boolean z, float[] fs, int i2) {
        GLES20.glUniformMatrix4fv(i, i1, z, fs, i2);
        return Unit2.INSTANCE;
    }

    public static final Unit2 scissor(int i, int i1, int i2, int i3) {
        GLES20.glScissor(i, i1, i2, i3);
        return Unit2.INSTANCE;
    }

    public final void clearColorChecked(float f, float f1, float f2, float f3) {
        ((Action) () -> clearColor(f, f1, f2, f3)).invoke();
    }

    public final void deleteTextureChecked(int[] is) {
        ((Action) () -> deleteTextures(1, is, 0)).invoke();
    }

    public static final Unit2 deleteTextures(int i, int[] is, int i1) {
        GLES20.glDeleteTextures(i, is, i1);
        return Unit2.INSTANCE;
    }

    public final void scissorChecked(int i, int i1, int i2, int i3) {
        ((Action) () -> scissor(i, i1, i2, i3)).invoke();
    }

    // Collects every pending GL error into a single exception message.
    public static void checkGlError(String s) throws GlException {
        // Returns at once when no error is pending, so the message is built only on failure.
        int glGetError = GLES20.glGetError();
        if (glGetError == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder(s);
        builder.append(": glError ");
        // GL can queue several errors, so the loop keeps calling glGetError, which clears one per
        // read, until it returns 0.
        do {
            String errorString = GLU.gluErrorString(glGetError);
            // 1285 = GL_OUT_OF_MEMORY
            if (glGetError == 1285) {
                errorString = errorString + OutOfMemoryHint.get();
            }
            // Once the message passes 1000 characters, further errors are still drained but no
            // longer appended. For example, a lone out-of-memory error with label "draw" gives
            // "draw: glError 1285 ", then the error text, the hint and ", ".
            if (builder.length() <= 1000) {
                builder.append(glGetError);
                builder.append(" ");
                builder.append(errorString);
                builder.append(", ");
            }
            glGetError = GLES20.glGetError();
        } while (glGetError != 0);
        String message = builder.toString();
        Checks.checkNotNullExpressionValue(message, "toString(...)");
        throw new GlException(message);
    }

    /**
     * Rethrows any Throwable while the compiler treats it as unchecked, so checked exceptions can
     * escape methods that have no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
