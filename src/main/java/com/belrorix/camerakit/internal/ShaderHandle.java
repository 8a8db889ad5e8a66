/*
 * Compiles a GL shader of the given type from source on construction and owns the resulting shader
 * id until close deletes it. A failed compile deletes the shader and throws GlException carrying
 * the shader info log. close deletes at most once because of the closed flag.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShaderHandle implements Closeable {
    public final AtomicBoolean closed;
    public final GlWrapper gl;

    public final int shaderId;

    public final int shaderType;

    public ShaderHandle(GlWrapper gles20Wrapper, int shaderType, String shaderCode) {
        try {
            this.gl = gles20Wrapper;
            this.shaderType = shaderType;
            this.closed = new AtomicBoolean();
            Checks.checkNotNullParameter(gles20Wrapper, "gles20Wrapper");

            int shader = gles20Wrapper.createShaderChecked(shaderType);
            gles20Wrapper.shaderSourceChecked(shader, shaderCode);
            gles20Wrapper.compileShaderChecked(shader);
            int[] compileLog = new int[1];
            gles20Wrapper.getCompileStatusChecked(shader, compileLog);
            // A compile status of 0 means failure; the shader is deleted before throwing so no id
            // is left behind.
            if (compileLog[0] == 0) {
                String message = "Failed to compile shader: ".concat(gles20Wrapper.getShaderInfoLog(shader));
                gles20Wrapper.deleteShaderChecked(shader);

                throw new GlException(message);
            }
            this.shaderId = shader;
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first close call delete the shader, even across threads.
        if (this.closed.compareAndSet(false, true)) {
            this.gl.deleteShaderChecked(this.shaderId);
        }
    }

    @Override
    public final void finalize() {
    }

    @Override
    public final String toString() {
        return ToStrings.finish(new StringBuilder("Shader{id=").append(this.shaderId).append(", type="), this.shaderType, '}');
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
