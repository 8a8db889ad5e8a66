/*
 * Protobuf message with one optional string in field 1. Its presence is tracked by bit 1 of
 * bitField0, so an explicitly set empty string is still serialized. Unrecognized fields are kept
 * as unknown field data and written back by the superclass.
 */
package com.belrorix.camerakit.internal;

public final class ProtoStringMessage extends NanoMessage {
    public int bitField0 = 0;
    public String description = "";

    public ProtoStringMessage() {
        unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws MessageParseException {
        while (true) {
            // A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
                if (tag != 10) {
                    // A false return stops parsing early and returns what has been read so far.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.description = input.readString();
                    this.bitField0 |= 1;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        if ((this.bitField0 & 1) != 0) {
            output.writeString(1, this.description);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0 & 1) != 0) {
            return size + CodedOutput.computeStringSize(1, this.description);
        }
        return size;
    }
}
