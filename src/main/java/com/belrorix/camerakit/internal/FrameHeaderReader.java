/*
 * Checks whether the bytes at frameInput.pos form a valid audio frame header for the stream
 * described by frameConfig. It unpacks block-size, sample-rate, channel and bit-depth keys from a
 * packed header value. It then reads the frame or sample number and any extra size or rate fields
 * those keys call for, and accepts only if every field agrees with the config and the header
 * checksum matches. Reads are never rewound, so on false the caller must reset frameInput.pos
 * itself.
 */
package com.belrorix.camerakit.internal;

public abstract class FrameHeaderReader {

    public static boolean checkAndReadFrameHeader(FrameInput frameInput, FrameConfig frameConfig, int syncCode,
            FrameResult frameResult) {
        int position = frameInput.pos;
        long header = frameInput.readUnsignedInt();
        long headerSync = header >>> 16;
        if (headerSync != syncCode) {
            return false;
        }
        // headerSync equals syncCode at this point, so this blocking-strategy bit is really chosen
        // by the caller's syncCode.
        int variableBlockSize = (headerSync & 1L) == 1L ? 1 : 0;
        int blockSizeKey = (int) (header >> 12 & 0xfL);
        int sampleRateKey = (int) (header >> 8 & 0xfL);
        int channelAssignment = (int) (0xfL & header >> 4);
        int bitsPerSampleKey = (int) (header >> 1 & 7L);
        int reservedBit = (header & 1L) == 1L ? 1 : 0;
        // Channel keys 0 to 7 must equal channels minus one, so stereo needs 1. Keys 8 to 10 pass
        // only for two channels, and higher keys fail. A bit-depth key of 0 accepts any depth.
        if ((channelAssignment <= 7
                ? channelAssignment == frameConfig.channels - 1
                : channelAssignment <= 10 && frameConfig.channels == 2)
                && (bitsPerSampleKey == 0 || bitsPerSampleKey == frameConfig.bitsPerSampleKey) && reservedBit == 0) {
            long number;
            try {
                number = frameInput.readVarLong();
            } catch (NumberFormatException e) {
                return false;
            }
            // Fixed block sizes count frames, so frame 3 with maxBlockSize 4096 starts at sample
            // 12288. This field is written even when a later check fails.
            frameResult.sampleNumber = variableBlockSize == 0 ? number * frameConfig.maxBlockSize : number;
            int blockSize;
            switch (blockSizeKey) {
                case 1:
                    blockSize = 192;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    // Key 4 gives 576 << 2 = 2304.
                    blockSize = 576 << blockSizeKey - 2;
                    break;
                case 6:
                    blockSize = frameInput.readUnsignedByte() + 1;
                    break;
                case 7:
                    blockSize = frameInput.readUnsignedShort() + 1;
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    // Key 10 gives 256 << 2 = 1024.
                    blockSize = 256 << blockSizeKey - 8;
                    break;
                default:
                    blockSize = -1;
                    break;
            }
            if (blockSize != -1 && blockSize <= frameConfig.maxBlockSize) {
                int sampleRate = frameConfig.sampleRate;
                // Rate key 0 takes the config's rate unchecked. Keys 1 to 11 must equal the
                // config's own key, and keys 12 to 14 read an explicit rate that must equal
                // sampleRate.
                if (sampleRateKey != 0) {
                    if (sampleRateKey <= 11) {
                        if (sampleRateKey != frameConfig.sampleRateKey) {
                            return false;
                        }
                    } else if (sampleRateKey == 12) {
                        if (frameInput.readUnsignedByte() * 1000 != sampleRate) {
                            return false;
                        }
                    } else {
                        if (sampleRateKey > 14) {
                            return false;
                        }
                        int rate = frameInput.readUnsignedShort();
                        if ((sampleRateKey == 14 ? rate * 10 : rate) != sampleRate) {
                            return false;
                        }
                    }
                }
                int expectedCrc = frameInput.readUnsignedByte();
                int endPosition = frameInput.pos;
                byte[] buffer = frameInput.buffer;
                // The checksum covers the header bytes up to, but not including, the checksum byte.
                int crcEnd = endPosition - 1;
                int crc = 0;
                // & binds tighter than ^, so each byte is masked to 0..255 before being mixed into
                // crc. position still points at the header's first byte.
                for (; position < crcEnd; position++) {
                    crc = CrcTable.table[crc ^ buffer[position] & 0xff];
                }
                int seed = CrcTable.seed;
                if (expectedCrc == crc) {
                    return true;
                }
            }
        }
        return false;
    }
}
