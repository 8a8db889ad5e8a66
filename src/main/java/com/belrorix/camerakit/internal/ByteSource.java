/*
 * Abstract closeable byte reader whose subclasses supply read; position starts at 0 and closed at
 * false.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public abstract class ByteSource implements Closeable {
    public int position;
    public boolean closed;

    public abstract int read(byte[] buffer, int offset, int length);

    public ByteSource() {}
}
