/*
 * Declares JSON conversion: reading a stream as a given type, and writing objects as text.
 */
package com.belrorix.camerakit.internal;

import java.io.InputStream;

public interface JsonSerializer {
    Object fromJson(InputStream input, Class type);

    String toJson(Object value);
}
