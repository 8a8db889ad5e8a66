/*
 * Mutable cursor over a byte buffer, starting with EmptyBuffers.EMPTY and all positions zero.
 */
package com.belrorix.camerakit.internal;

public final class ReadCursorState {
    public byte[] buffer = EmptyBuffers.EMPTY;

    public int offset;

    public int start;

    public int end;

    public int limit;
}
