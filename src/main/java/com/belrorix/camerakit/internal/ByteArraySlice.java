/*
 * Read-only view over a sub-range of a byte array. The constructor validates offset and length
 * against the buffer once, and every accessor then shifts indices by offset.
 */
package com.belrorix.camerakit.internal;

public final class ByteArraySlice extends ArrayBackedBytes {
    public final int offset;
    public final int bytesLength;

    public ByteArraySlice(byte[] buffer, int offset, int length) {
        super(buffer);
        // The range from offset to offset+length is checked against buffer.length here, which is
        // what keeps the unchecked reads below in bounds.
        ByteSequence.checkRange(offset, offset + length, buffer.length);
        this.offset = offset;
        this.bytesLength = length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte byteAt(int index) {
        int length = this.bytesLength;
        // One test covers both bounds. (length - (index+1)) is negative when index >= length, and
        // index is negative below zero, so OR-ing them is negative exactly when either check
        // fails. Example: length 5 and index 5 give -1.
        if (((length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(StringSupport.withPrefix(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + length);
        }
        return this.bytes[this.offset + index];
    }

    @Override
    public final byte byteAtUnchecked(int index) {
        // No bounds check here; callers must keep index below size().
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.bytesLength;
    }

    @Override
    public final void copyTo(byte[] target, int size) {
        // Copies from the start of the slice. size is not checked against bytesLength, so callers
        // must pass at most size().
        System.arraycopy(this.bytes, this.offset, target, 0, size);
    }
}
