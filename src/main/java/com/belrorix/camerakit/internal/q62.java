package com.belrorix.camerakit.internal;

// A function object taking one argument.
public interface q62<T, R> extends f72 {
    R invoke(T value);
}
