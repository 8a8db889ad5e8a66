// Stand-in for the lens renderer's EglContextChecker: checks that the core runs on the EGL context
// it was built for.
package com.dalmenix.sdk;

public interface EglContextChecker {
}
