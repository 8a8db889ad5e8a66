package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

/*
 * Base of the nano messages, which write, size and parse their own fields. Fields a message does
 * not know are kept as their raw bytes, tag included, and written back after the known ones.
 */
public abstract class NanoMessage {
    protected List<byte[]> unknownFieldData;
    protected int cachedSize = -1;

    public void writeTo(CodedOutput output) {
        if (unknownFieldData != null) {
            for (byte[] field : unknownFieldData) {
                output.writeRawBytes(field);
            }
        }
    }

    public int computeSerializedSize() {
        int size = 0;
        if (unknownFieldData != null) {
            for (byte[] field : unknownFieldData) {
                size += field.length;
            }
        }
        return size;
    }

    public int getSerializedSize() {
        int size = computeSerializedSize();
        cachedSize = size;
        return size;
    }

    public abstract NanoMessage mergeFrom(CodedInput input) throws MessageParseException;

    /*
     * Keeps the field whose tag was just read; false when the tag ends a group.
     */
    protected final boolean storeUnknownField(CodedInput input, int tag) {
        byte[] tagBytes = new byte[CodedOutput.computeRawVarint32Size(tag)];
        new CodedOutput(tagBytes).writeRawVarint32(tag);
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        byte[] data = input.readSince(start);
        byte[] field = new byte[tagBytes.length + data.length];
        System.arraycopy(tagBytes, 0, field, 0, tagBytes.length);
        System.arraycopy(data, 0, field, tagBytes.length, data.length);
        if (unknownFieldData == null) {
            unknownFieldData = new ArrayList<>();
        }
        unknownFieldData.add(field);
        return true;
    }
}
