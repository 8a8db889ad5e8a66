package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;

/** Turns queue entries into bytes and back. */
public interface Converter {
    Object from(byte[] bytes) throws IOException;

    void toStream(Object value, OutputStream out) throws IOException;
}
