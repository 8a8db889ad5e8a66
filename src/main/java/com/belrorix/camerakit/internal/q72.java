package com.belrorix.camerakit.internal;

// A function object that reports its own arity.
public interface q72 extends f72 {
    int b();
}
