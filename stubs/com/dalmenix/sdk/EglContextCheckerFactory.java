// Stand-in for the lens renderer's factory of EGL context checkers, one per context.
package com.dalmenix.sdk;

import android.opengl.EGLContext;

public interface EglContextCheckerFactory {
    EglContextChecker create(EGLContext eglContext);
}
