package com.belrorix.camerakit.internal;

import java.io.IOException;

// Bytes read through a buffer.
public interface BufferedInput {
    // Reads everything left, to the end of the input.
    byte[] readByteArray() throws IOException;
}
