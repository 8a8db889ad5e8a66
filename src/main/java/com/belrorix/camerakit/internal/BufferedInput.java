package com.belrorix.camerakit.internal;

// Bytes read through a buffer.
public interface BufferedInput {
}
