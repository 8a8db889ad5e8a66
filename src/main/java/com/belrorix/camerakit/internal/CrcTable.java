/*
 * CRC-8 (polynomial x^8 + x^2 + x + 1) by byte value, as FLAC frame headers are checked, and the
 * value a checksum starts from.
 */
package com.belrorix.camerakit.internal;

public final class CrcTable {
    public static final int seed = 0;
    public static final int[] table = new int[256];

    static {
        for (int value = 0; value < 256; value++) {
            int crc = value;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1 & 0xFF;
            }
            table[value] = crc;
        }
    }

    private CrcTable() {}
}
