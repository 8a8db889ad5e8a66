package com.belrorix.camerakit.internal;

// The OpenGL ES version a context is created for.
public enum GlesVersion {
    GLES20,
    GLES30
}
