/*
 * Parses protobuf wire-format values from an in-memory byte array, moving position forward and
 * never reading past limit. Every read goes through readRawByte or readRawBytes, which throw at
 * the limit, so the limit bounds all parsing. To parse an embedded message, a caller calls
 * pushLimit with its length and reads tags until readTag returns 0. It then calls popLimit with
 * the saved value to restore the outer bound. skipField lets callers pass over fields they do not
 * handle, including whole groups.
 */
package com.belrorix.camerakit.internal;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/*
 * Reads the protobuf wire format from a byte array, within a limit that nested messages narrow.
 */
public final class CodedInput {
    /**
     * Group wire types are needed only for skipping; the other wire types come from CodedOutput.
     */
    private static final int WIRETYPE_START_GROUP = 3;
    private static final int WIRETYPE_END_GROUP = 4;

    private final byte[] buffer;
    private int position;
    /**
     * Exclusive end of what may be read now; it starts at the array's length and pushLimit narrows
     * it.
     */
    private int limit;

    public CodedInput(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public final boolean isAtEnd() {
        return position == limit;
    }

    public final int getPosition() {
        return position;
    }

    /*
     * Returns 0 at the end of the input or of the current limit.
     */
    public final int readTag() {
        // Reaching the limit is a normal end here, not truncation, so loops over nested fields
        // stop cleanly.
        if (position == limit) {
            return 0;
        }
        int tag = readRawVarint32();
        // The low three bits are the wire type; a field number of zero is never accepted.
        if ((tag >>> 3) == 0) {
            throw new MessageParseException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public final boolean readBool() {
        return readRawVarint64() != 0;
    }

    public final long readInt64() {
        return readRawVarint64();
    }

    public final String readString() {
        return new String(readRawBytes(readRawVarint32()), StandardCharsets.UTF_8);
    }

    public final int readRawVarint32() {
        // Keeps the low 32 bits, so a negative int32 written as a ten-byte varint reads back as
        // the same value.
        return (int) readRawVarint64();
    }

    public final long readRawVarint64() {
        long result = 0;
        // Seven payload bits per byte, lowest group first, at most ten bytes; for example 0xAC
        // 0x02 gives 0x2C | (2 << 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new MessageParseException("CodedInputStream encountered a malformed varint.");
    }

    public final int readRawLittleEndian32() {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            // Least significant byte first: bytes 01 02 03 04 give 0x04030201.
            result |= (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public final long readRawLittleEndian64() {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public final byte readRawByte() {
        if (position == limit) {
            throw truncated();
        }
        return buffer[position++];
    }

    public final byte[] readRawBytes(int size) {
        if (size < 0) {
            throw new MessageParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // Compared as a remaining count, so position + size is never computed for a size that
        // would run past the limit.
        if (size > limit - position) {
            throw truncated();
        }
        byte[] bytes = Arrays.copyOfRange(buffer, position, position + size);
        position += size;
        return bytes;
    }

    /*
     * The bytes from start up to the current position.
     */
    public final byte[] readSince(int start) {
        return Arrays.copyOfRange(buffer, start, position);
    }

    /*
     * Skips the field whose tag was just read; false for an end-group tag.
     */
    public final boolean skipField(int tag) {
        switch (tag & 7) {
            case CodedOutput.WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case CodedOutput.WIRETYPE_FIXED64:
                readRawLittleEndian64();
                return true;
            case CodedOutput.WIRETYPE_LENGTH_DELIMITED:
                readRawBytes(readRawVarint32());
                return true;
            case WIRETYPE_START_GROUP:
                // Same field number with the end-group wire type: start tag 19 (field 2, type 3)
                // expects end tag 20.
                int endTag = (tag & ~7) | WIRETYPE_END_GROUP;
                while (true) {
                    int inner = readTag();
                    // The group must close before the current limit; running out first counts as
                    // truncation.
                    if (inner == 0) {
                        throw truncated();
                    }
                    // An end-group tag makes skipField return false and ends the loop; any other
                    // field, nested groups included, is skipped recursively.
                    if (!skipField(inner)) {
                        if (inner != endTag) {
                            throw new MessageParseException("Protocol message end-group tag did not match expected tag.");
                        }
                        return true;
                    }
                }
            case WIRETYPE_END_GROUP:
                return false;
            case CodedOutput.WIRETYPE_FIXED32:
                readRawLittleEndian32();
                return true;
            default:
                throw new MessageParseException("Protocol message tag had invalid wire type.");
        }
    }

    /*
     * Narrows the limit to the next byteLimit bytes and returns the old limit for popLimit.
     */
    public final int pushLimit(int byteLimit) {
        if (byteLimit < 0) {
            throw new MessageParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // Example: at position 10 with limit 100, pushLimit(5) sets the limit to 15 and returns
        // 100 for popLimit.
        int newLimit = position + byteLimit;
        if (newLimit > limit) {
            throw truncated();
        }
        int oldLimit = limit;
        limit = newLimit;
        return oldLimit;
    }

    public final void popLimit(int oldLimit) {
        // The nested message must be consumed exactly; stopping short is reported as a truncated
        // field.
        if (position != limit) {
            throw truncated();
        }
        limit = oldLimit;
    }

    private static MessageParseException truncated() {
        return new MessageParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
