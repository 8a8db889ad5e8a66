package com.belrorix.camerakit.internal;

/*
 * A byte sequence read from a byte array that it never changes.
 */
public abstract class ArrayBackedBytes extends ByteSequence {
    protected final byte[] bytes;

    protected ArrayBackedBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract int getOffset();

    public abstract byte byteAtUnchecked(int index);

    public abstract void copyTo(byte[] target, int size);
}
