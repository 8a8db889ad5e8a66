/*
 * Keeps a byte queue in one array: the live bytes run from head to head+size, writes append after
 * them and reads advance head. Reads needing more bytes than are held throw EOFException. snapshot
 * copies bytes without consuming them.
 */
package com.belrorix.camerakit.internal;

import java.io.EOFException;
import java.util.Arrays;

// A growable queue of bytes: written at the tail, read from the head.
public final class Buffer {
    private byte[] data = new byte[0];
    private int head;
    public long size;

    public final long size() {
        return size;
    }

    // Moves byteCount bytes from the head of source to the tail of this buffer.
    public final void write(long byteCount, Buffer source) {
        if (byteCount < 0 || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " of " + source.size);
        }
        write(source.data, source.head, (int) byteCount);
        source.head += (int) byteCount;
        source.size -= byteCount;
    }

    public final void write(byte[] bytes, int offset, int length) {
        ensureRoom(length);
        System.arraycopy(bytes, offset, data, head + (int) size, length);
        size += length;
    }

    public final void writeByte(int b) {
        ensureRoom(1);
        data[head + (int) size] = (byte) b;
        size++;
    }

    public final byte readByte() throws EOFException {
        if (size < 1) {
            throw new EOFException();
        }
        size--;
        return data[head++];
    }

    public final int readInt() throws EOFException {
        if (size < 4) {
            throw new EOFException();
        }
        // Big-endian: bytes 01 02 03 04 give 0x01020304; each & 0xff stops sign extension of
        // negative bytes.
        int value = (data[head] & 0xff) << 24 | (data[head + 1] & 0xff) << 16 | (data[head + 2] & 0xff) << 8
                | (data[head + 3] & 0xff);
        head += 4;
        size -= 4;
        return value;
    }

    public final void skip(long byteCount) throws EOFException {
        if (byteCount > size) {
            throw new EOFException();
        }
        head += (int) byteCount;
        size -= byteCount;
    }

    // The first byteCount bytes, left in the buffer.
    public final ByteString snapshot(int byteCount) {
        if (byteCount > size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " of " + size);
        }
        return new ByteString(Arrays.copyOfRange(data, head, head + byteCount));
    }

    private void ensureRoom(int length) {
        if (head + size + length <= data.length) {
            return;
        }
        // Example: 10 live bytes in a 16-byte array with 8 more to add gives max(18, 32) = 32
        // bytes; the live bytes move to index 0, reclaiming space freed at the front.
        byte[] grown = new byte[Math.max((int) size + length, data.length * 2)];
        System.arraycopy(data, head, grown, 0, (int) size);
        data = grown;
        head = 0;
    }
}
