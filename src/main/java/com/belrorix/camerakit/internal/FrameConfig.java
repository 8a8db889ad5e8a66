/*
 * A FLAC stream's STREAMINFO: block and frame size bounds, sample rate, channels, bit depth, total
 * samples and MD5 signature, with the frame-header keys that stand for its rate and depth (-1 where
 * no key does), and the seek table once one is read.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class FrameConfig {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int sampleRateKey;
    public final int channels;
    public final int bitsPerSample;
    public final int bitsPerSampleKey;
    public final long totalSamples;
    public final SeekTableBlock seekTable;
    public final byte[] md5Signature;

    /** Reads the 34-byte STREAMINFO block body that starts at data[offset]. */
    public FrameConfig(byte[] data, int offset) {
        // Bit positions from the block start: 0 minimum block size, 16 maximum block size, 32 and
        // 56 frame size bounds of 24 bits each, 80 sample rate (20 bits), 100 channels minus one
        // (3), 103 bits per sample minus one (5), and 108 total samples (36). Bytes 18 to 33 are
        // the MD5 signature.
        this(
                (int) bits(data, offset, 0, 16),
                (int) bits(data, offset, 16, 16),
                (int) bits(data, offset, 32, 24),
                (int) bits(data, offset, 56, 24),
                (int) bits(data, offset, 100, 3) + 1,
                (int) bits(data, offset, 80, 20),
                (int) bits(data, offset, 103, 5) + 1,
                bits(data, offset, 108, 36),
                null,
                Arrays.copyOfRange(data, offset + 18, offset + 34));
    }

    public FrameConfig(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int channels,
            int sampleRate, int bitsPerSample, long totalSamples, SeekTableBlock seekTable, byte[] md5Signature) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.md5Signature = md5Signature;
        this.sampleRateKey = sampleRateKey(sampleRate);
        this.bitsPerSampleKey = bitsPerSampleKey(bitsPerSample);
    }

    /** The sample at timeUs, kept within the stream. */
    public long toSampleNumber(long timeUs) {
        // For example, 1,500,000 us at 44100 Hz gives 66150. The result is clamped to
        // 0..totalSamples-1, so a time past the end gives the last sample, and a negative time
        // gives 0.
        long sampleNumber = timeUs * sampleRate / 1000000L;
        return Math.max(0L, Math.min(sampleNumber, totalSamples - 1));
    }

    private static long bits(byte[] data, int offset, int bitOffset, int count) {
        long value = 0L;
        // Reads count bits, most significant first, starting bitOffset bits into data[offset].
        // i>>3 picks the byte and 7-(i&7) the bit within it. For example, offset 0, bitOffset 100,
        // count 3 reads bits 4 to 6 from the top of byte 12.
        for (int i = offset * 8 + bitOffset; i < offset * 8 + bitOffset + count; i++) {
            value = value << 1 | (data[i >> 3] >> (7 - (i & 7)) & 1);
        }
        return value;
    }

    private static int sampleRateKey(int sampleRate) {
        // Maps a sample rate to its frame-header code. A rate without a code gives -1.
        switch (sampleRate) {
            case 88200: return 1;
            case 176400: return 2;
            case 192000: return 3;
            case 8000: return 4;
            case 16000: return 5;
            case 22050: return 6;
            case 24000: return 7;
            case 32000: return 8;
            case 44100: return 9;
            case 48000: return 10;
            case 96000: return 11;
            default: return -1;
        }
    }

    private static int bitsPerSampleKey(int bitsPerSample) {
        switch (bitsPerSample) {
            // Maps a bit depth to its frame-header code. A depth without a code gives -1.
            case 8: return 1;
            case 12: return 2;
            case 16: return 4;
            case 20: return 5;
            case 24: return 6;
            case 32: return 7;
            default: return -1;
        }
    }
}
