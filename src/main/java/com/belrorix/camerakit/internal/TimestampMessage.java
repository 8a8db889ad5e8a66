/*
 * Protocol-buffer-style message with one optional int64 timestamp as field 1. A presence bit in
 * hasBits0, set only by parsing, decides whether the field is written and counted in the size, so
 * a default 0 that was never read is not emitted.
 */
package com.belrorix.camerakit.internal;

public final class TimestampMessage extends NanoMessage {
    public int hasBits0;
    public long timestamp;

    public TimestampMessage() {
        hasBits0 = 0;
        timestamp = 0L;

        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        if ((hasBits0 & 0x00000001) != 0) {
            long timestamp = this.timestamp;

            // Tag 8 is field number 1 with wire type 0 (varint), since (1 << 3) | 0 = 8.
            output.writeRawVarint32(8);
            output.writeRawVarint64(timestamp);
        }

        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((hasBits0 & 0x00000001) != 0) {
            size += CodedOutput.computeInt64Size(1, timestamp);
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws MessageParseException {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                // A tag of 0 means the input is exhausted, so parsing ends here.
                case 0:
                    return this;
                case 8: {
                    timestamp = input.readInt64();
                    hasBits0 = (hasBits0 | 0x00000001);
                    break;
                }
                default: {
                    // Unrecognized tags are stored as unknown fields; a false result stops parsing
                    // and returns what was read so far.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }
}
