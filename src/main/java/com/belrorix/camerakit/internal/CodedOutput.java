/*
 * Serializes protobuf wire-format values into a caller-supplied byte array of fixed size, the
 * counterpart of CodedInput, which uses its wire-type constants. Every write passes through
 * writeRawByte or writeRawBytes, which throw once the array is full. The static compute methods
 * give encoded sizes beforehand, so a caller can size the array exactly.
 */
package com.belrorix.camerakit.internal;

import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/*
 * Writes the protobuf wire format into a flat byte array; writing past its end fails with
 * OutOfSpaceException.
 */
public final class CodedOutput {
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_FIXED32 = 5;

    private final byte[] buffer;
    private final int limit;
    private int position;

    public CodedOutput(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public static int makeTag(int fieldNumber, int wireType) {
        // Field number in the high bits, wire type in the low three: field 1 with wire type 2
        // gives 10.
        return (fieldNumber << 3) | wireType;
    }

    public final void writeRawByte(int value) {
        if (position == limit) {
            // A multi-byte write that fails here leaves its earlier bytes written and position
            // after them.
            throw new UncheckedIOException(new OutOfSpaceException(position, limit));
        }
        buffer[position++] = (byte) value;
    }

    public final void writeRawBytes(byte[] value) {
        // Checked before copying, so an array that does not fit writes nothing.
        if (limit - position < value.length) {
            throw new UncheckedIOException(new OutOfSpaceException(position, limit));
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    public final void writeTag(int tag) {
        writeRawVarint32(tag);
    }

    public final void writeRawVarint32(int value) {
        // The unsigned shift makes a negative int take five bytes; 300 is written as 0xAC 0x02.
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public final void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public final void writeRawLittleEndian32(int value) {
        for (int i = 0; i < 4; i++) {
            writeRawByte(value >>> (8 * i));
        }
    }

    public final void writeRawLittleEndian64(long value) {
        for (int i = 0; i < 8; i++) {
            writeRawByte((int) (value >>> (8 * i)));
        }
    }

    public final void writeString(int fieldNumber, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(makeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED));
        // The length prefix is the UTF-8 byte count, not the character count.
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public static int computeRawVarint32Size(int value) {
        int size = 1;
        // Mirrors writeRawVarint32's loop, adding one byte per further seven bits.
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type sits in the low three bits and never changes the varint length, so VARINT
        // serves for every type.
        return computeRawVarint32Size(makeTag(fieldNumber, WIRETYPE_VARINT));
    }

    public static int computeBoolSize(int fieldNumber) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        // Example: field 1 with "hé" (3 UTF-8 bytes) gives 1 + 1 + 3 = 5.
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeTagSize(fieldNumber) + computeRawVarint32Size(length) + length;
    }
}
