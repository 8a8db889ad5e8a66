/*
 * A byte array read from a moving position, big-endian, as FLAC headers and metadata blocks are
 * laid out: readUnsignedByte reads one byte, readUnsignedShort two, readUnsignedInt four, and
 * readVarLong a UTF-8 style coded number of one to seven bytes. length is where the data ends.
 */
package com.belrorix.camerakit.internal;

public final class FrameInput {
    public final byte[] buffer;
    public final int length;
    public int pos;

    public FrameInput(byte[] buffer) {
        this.buffer = buffer;
        this.length = buffer.length;
    }

    public void setPosition(int position) {
        this.pos = position;
    }

    public int readUnsignedByte() {
        return buffer[pos++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (buffer[pos++] & 0xFF) << 8 | buffer[pos++] & 0xFF;
    }

    public long readUnsignedInt() {
        return (long) readUnsignedShort() << 16 | readUnsignedShort();
    }

    public long readVarLong() {
        int first = buffer[pos] & 0xFF;
        // The count of leading one bits gives the length: none for one byte, two to seven for a
        // longer number. A single leading one marks a continuation byte, which cannot start one.
        int count = Integer.numberOfLeadingZeros(~first << 24);
        if (count == 1 || count > 7) {
            throw new NumberFormatException("Invalid coded number first byte: " + first);
        }
        long value = count == 0 ? first : first & (0x7F >> count);
        for (int i = 1; i < count; i++) {
            int next = buffer[pos + i] & 0xFF;
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid coded number byte: " + next);
            }
            value = value << 6 | next & 0x3F;
        }
        pos += Math.max(count, 1);
        return value;
    }
}
