package com.belrorix.camerakit.internal;

// The buffered input side of a connection.
public interface InputBuffer {
}
