package com.belrorix.camerakit.internal;

// A lens core component: the context the core works in.
public interface ContextHolder {
}
