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

    // Reads [bytes] from the start; -1 once all are read or the source is closed.
    public static ByteSource wrap(byte[] bytes) {
        return new ByteSource() {
            @Override
            public int read(byte[] buffer, int offset, int length) {
                if (closed || position >= bytes.length) {
                    return -1;
                }
                int count = Math.min(length, bytes.length - position);
                System.arraycopy(bytes, position, buffer, offset, count);
                position += count;
                return count;
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
