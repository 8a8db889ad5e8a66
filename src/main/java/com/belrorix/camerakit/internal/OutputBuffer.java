package com.belrorix.camerakit.internal;

// The buffered output side of a connection.
public interface OutputBuffer {
}
