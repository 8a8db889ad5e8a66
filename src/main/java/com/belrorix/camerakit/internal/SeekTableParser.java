/*
 * Reads a SEEKTABLE metadata block, from its 4-byte block header on: each 18-byte point holds a
 * 64-bit sample number, a 64-bit byte offset and a 16-bit sample count, which is skipped.
 */
package com.belrorix.camerakit.internal;

public final class SeekTableParser {

    public static SeekTableBlock parse(FrameInput input) {
        input.setPosition(1);
        // One byte, then two: the block's 24-bit length.
        int length = input.readUnsignedByte() << 16 | input.readUnsignedShort();
        int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            sampleNumbers[i] = input.readUnsignedInt() << 32 | input.readUnsignedInt();
            offsets[i] = input.readUnsignedInt() << 32 | input.readUnsignedInt();
            input.readUnsignedShort();
        }
        return new SeekTableBlock(sampleNumbers, offsets);
    }

    private SeekTableParser() {}
}
