/*
 * Encodes and decodes a message of two optional booleans, where bit 0 of flagBits marks firstFlag
 * as present and bit 1 marks secondFlag. writeTo and getSerializedSize emit or count a field only
 * when its presence bit is set, and mergeFrom sets that bit whenever it reads the field.
 */
package com.belrorix.camerakit.internal;

public final class BoolFlagsFrame extends NanoMessage {
    public boolean firstFlag;
    public boolean secondFlag;
    public int flagBits = 0;
    {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        if ((this.flagBits & 1) != 0) {
            int first = this.firstFlag ? 1 : 0;
            // Tag 8 is field 1 with wire type 0 (varint), since 1 << 3 | 0 = 8; tag 16 below is
            // field 2 the same way.
            output.writeTag(8);
            output.writeRawVarint32(first);
        }

        if ((((this.flagBits >> 1) & 1) != 0)) {
            int second = this.secondFlag ? 1 : 0;
            output.writeTag(16);
            output.writeRawVarint32(second);
        }

        super.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();

        if ((this.flagBits & 1) != 0) {
            size += CodedOutput.computeBoolSize(1);
        }

        if ((((this.flagBits >> 1) & 1) != 0)) {
            size += CodedOutput.computeBoolSize(2);
        }

        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws MessageParseException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.firstFlag = input.readBool();
                this.flagBits |= 1;
                continue;
            } else if (tag == 16) {
                this.secondFlag = input.readBool();
                this.flagBits |= 2;
                continue;
            } else if (!this.storeUnknownField(input, tag)) {
                // When storeUnknownField returns false, reading stops and the message is returned
                // as merged so far.
                return this;
            }
        }
    }
}
