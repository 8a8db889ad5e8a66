// Stand-in for the lens renderer's DefaultEglContextChecker: holds the context to check and the
// label it reports under.
package com.dalmenix.sdk;

import android.opengl.EGLContext;

public final class DefaultEglContextChecker implements EglContextChecker {
    private final String label;
    private final EGLContext eglContext;

    public DefaultEglContextChecker(String label, EGLContext eglContext) {
        this.label = label;
        this.eglContext = eglContext;
    }
}
