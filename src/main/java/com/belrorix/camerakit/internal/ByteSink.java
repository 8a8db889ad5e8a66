package com.belrorix.camerakit.internal;

// Takes bytes from a range of an array.
public interface ByteSink {
    ByteSink write(byte[] bytes, int offset, int length);
}
