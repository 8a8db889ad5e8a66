/*
 * String message with two fields and hand-written serialization. A bit mask records which of the
 * two strings were set, and only those are written and counted in the size. Tags it does not
 * recognize are handed to the superclass, and super.writeTo runs after the known fields are
 * written.
 */
package com.belrorix.camerakit.internal;

public final class NamedValueMessage extends NanoMessage {

    /**
     * Bit 1 marks firstValue as present and bit 2 marks secondValue, e.g. 3 means both are
     * written.
     */
    public int presenceMask;
    public String firstValue;
    public String secondValue;

    public NamedValueMessage() {
        this.presenceMask = 0;
        this.firstValue = "";
        this.secondValue = "";
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Fields are written in number order, each only when its presence bit is set; an empty
        // string with its bit set is still written.
        if ((this.presenceMask & 1) != 0) {
            output.writeString(1, this.firstValue);
        }
        if ((this.presenceMask & 2) != 0) {
            output.writeString(2, this.secondValue);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size;
        // Starts from the superclass size and adds the encoded size of each present string, in
        // step with what writeTo emits.
        int size2 = super.computeSerializedSize();
        if ((this.presenceMask & 1) != 0) {
            size2 += CodedOutput.computeStringSize(1, this.firstValue);
        }
        if ((this.presenceMask & 2) != 0) {
            size = size2 + CodedOutput.computeStringSize(2, this.secondValue);
        } else {
            size = size2;
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput codedInputStream) throws MessageParseException {
        int readTag;
        while (true) {
            // A tag of 0 means the input is exhausted, so the merged message is returned.
            readTag = codedInputStream.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 is field 1 with the length-delimited wire type (1 << 3 | 2) and 18 is field 2 (2
            // << 3 | 2); reading either one also sets its presence bit.
            if (readTag == 10) {
                this.firstValue = codedInputStream.readString();
                this.presenceMask |= 1;
                continue;
            }
            if (readTag == 18) {
                this.secondValue = codedInputStream.readString();
                this.presenceMask |= 2;
                continue;
            }
            // Other tags go to storeUnknownField; a false return stops parsing and returns what
            // has been read so far.
            if (!storeUnknownField(codedInputStream, readTag)) {
                break;
            }
        }
        return this;
    }
}
