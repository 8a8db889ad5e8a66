package com.belrorix.camerakit.internal;

// A mapping from one value to another.
public interface a72<T, R> {
    R apply(T t);
}
