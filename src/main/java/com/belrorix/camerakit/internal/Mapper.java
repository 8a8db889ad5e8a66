package com.belrorix.camerakit.internal;

// A mapping from one value to another.
public interface Mapper<T, R> {
    R apply(T t);
}
