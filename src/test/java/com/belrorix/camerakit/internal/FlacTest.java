/*
 * Tests FLAC parsing using hand-built input. Helpers write an Ogg FLAC first packet with a
 * STREAMINFO block, and frame headers with their own CRC-8, all as big-endian fields through the
 * shared write method. The tests check that the extractor publishes the format, seek table and
 * seek map in packet order. They also check that the frame-header reader accepts or rejects
 * headers by their keys, coded number and CRC, and that the segmented source derives duration,
 * buffer size and sample targets from the stream info.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class FlacTest {

    /**
     * Sixteen distinct bytes, so the test can check that md5Signature holds exactly the packet's
     * last sixteen bytes.
     */
    private static final byte[] MD5 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    /** An Ogg FLAC first packet: mapping header, "fLaC", STREAMINFO block header and body. */
    private static byte[] streamInfoPacket(int minBlock, int maxBlock, int minFrame, int maxFrame, int rate,
            int channels, int bits, long total) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Seventeen bytes in front of the body: 0x7F "FLAC" with mapping version 1.0 and a 16-bit
        // header count of 1, then "fLaC", then a metadata block header of type 0 (STREAMINFO) with
        // length 34 (2+2+3+3+8+16 bytes).
        out.writeBytes(new byte[] {0x7F, 'F', 'L', 'A', 'C', 1, 0, 0, 1, 'f', 'L', 'a', 'C', 0, 0, 0, 34});
        write(out, minBlock, 2);
        write(out, maxBlock, 2);
        write(out, minFrame, 3);
        write(out, maxFrame, 3);
        // Packs the 20-bit rate, 3-bit channels minus one, 5-bit bits minus one and 36-bit total
        // sample count into one 64-bit field; total is ORed without masking, so it must fit in 36
        // bits.
        write(out, (long) rate << 44 | (long) (channels - 1) << 41 | (long) (bits - 1) << 36 | total, 8);
        out.writeBytes(MD5);
        return out.toByteArray();
    }

    /** A stereo 16-bit frame header: sync code, keys, coded number, extra fields, CRC-8. */
    private static byte[] frame(int sync, int blockKey, int rateKey, int[] codedNumber, int... extra) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, sync, 2);
        // The second byte holds the block size key in the high nibble and the sample rate key in
        // the low nibble.
        out.write(blockKey << 4 | rateKey);
        // Channel assignment 1 (two channels) in the high nibble and sample size key 4 (16 bits)
        // in bits 3 to 1, matching config48k.
        out.write(1 << 4 | 4 << 1);
        for (int b : codedNumber) {
            out.write(b);
        }
        for (int b : extra) {
            out.write(b);
        }
        int crc = 0;
        for (byte b : out.toByteArray()) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1 & 0xFF;
            }
        }
        out.write(crc);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            // Emits the most significant byte first; out.write keeps only the low 8 bits of each
            // shifted value.
            out.write((int) (value >> 8 * i));
        }
    }

    private static FrameConfig config48k() {
        // A 48 kHz, 16-bit stereo stream info with a maximum block of 4096; 17 is the length of
        // the prefix that streamInfoPacket writes before the STREAMINFO body.
        return new FrameConfig(streamInfoPacket(192, 4096, 14, 9000, 48000, 2, 16, 480000L), 17);
    }

    private static boolean header(FrameConfig config, int sync, byte[] frame, FrameResult result) {
        return FrameHeaderReader.checkAndReadFrameHeader(new FrameInput(frame), config, sync, result);
    }

    @Test
    public void firstPacketPublishesTheStreamInfoFormat() {
        FlacExtractor extractor = new FlacExtractor();
        ExtractorOutput output = new ExtractorOutput();
        byte[] packet = streamInfoPacket(4096, 4096, 14, 9000, 44100, 2, 24, 441000L);
        assertTrue(extractor.processPacket(new FrameInput(packet), 0L, output));

        FrameConfig info = extractor.streamInfo;
        assertEquals(4096, info.minBlockSize);
        assertEquals(14, info.minFrameSize);
        assertEquals(24, info.bitsPerSample);
        // Key 6 is the frame-header code for 24 bits per sample, and key 9 is the code for 44100
        // Hz.
        assertEquals(6, info.bitsPerSampleKey);
        assertEquals(9, info.sampleRateKey);
        assertEquals(441000L, info.totalSamples);
        assertArrayEquals(MD5, info.md5Signature);
        assertEquals("audio/flac", output.format.sampleMimeType);
        assertEquals(9000, output.format.maxInputSize);
        assertEquals(44100, output.format.sampleRate);
        assertEquals(2, output.format.channelCount);
        byte[] init = output.format.initializationData.get(0);
        assertEquals("fLaC", new String(init, 0, 4));
        // The initialization data starts with "fLaC", followed by the metadata block header with
        // its last-block bit (0x80) set on type 0.
        assertEquals((byte) 0x80, init[4]);
        // The first 9 bytes of the packet (the mapping prefix) are dropped; everything from "fLaC"
        // on is kept.
        assertEquals(packet.length - 9, init.length);
    }

    @Test
    public void seekTableThenFirstFrameGiveTheSeekMap() {
        FlacExtractor extractor = new FlacExtractor();
        ExtractorOutput output = new ExtractorOutput();
        // maxFrame is 0 (unknown), which is why maxInputSize is -1 below.
        extractor.processPacket(new FrameInput(streamInfoPacket(4096, 4096, 14, 0, 44100, 1, 16, 0L)), 0L, output);
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        // Block type 3 (SEEKTABLE) of 36 bytes: two 18-byte seek points, each a sample number,
        // byte offset and sample count.
        table.writeBytes(new byte[] {3, 0, 0, 36});
        write(table, 0L, 8);
        write(table, 0L, 8);
        write(table, 4096L, 2);
        write(table, 1L << 33, 8);
        write(table, 70000L, 8);
        write(table, 4096L, 2);
        assertTrue(extractor.processPacket(new FrameInput(table.toByteArray()), 0L, output));
        assertArrayEquals(new long[] {0L, 1L << 33}, extractor.streamInfo.seekTable.sampleNumbers);
        assertArrayEquals(new long[] {0L, 70000L}, extractor.seekMap.seekTable.offsets);
        assertEquals(-1, output.format.maxInputSize);
        // The seek map is not published until the first audio frame gives the offset the seek
        // points are relative to.
        assertNull(output.seekMap);

        // Block key 12 (4096) and rate key 9 (44100) match this stream's STREAMINFO.
        byte[] frame = frame(0xFFF8, 12, 9, new int[] {0});
        // An audio frame returns false, and its byte offset 1234 becomes firstFrameOffset of the
        // now-published seek map.
        assertFalse(extractor.processPacket(new FrameInput(frame), 1234L, output));
        assertSame(extractor.seekMap, output.seekMap);
        assertEquals(1234L, output.seekMap.firstFrameOffset);

        extractor.reset(true);
        assertNull(extractor.streamInfo);
        assertNull(extractor.seekMap);
    }

    @Test
    public void frameHeadersDecodeByTheirKeysAndCrc() {
        FrameConfig config = config48k();
        FrameResult result = new FrameResult();
        FlacExtractor extractor = new FlacExtractor();

        // Fixed block size key 12 (4096), rate key 10 (48000): frame 3 starts at sample 12288.
        assertTrue(header(config, 0xFFF8, frame(0xFFF8, 12, 10, new int[] {3}), result));
        // With fixed block sizes the coded number counts frames: 3 × 4096 = 12288.
        assertEquals(12288L, result.sampleNumber);

        // Variable blocks: a two-byte coded number 200, a 16-bit block size and a 16-bit rate in Hz.
        byte[] frame = frame(0xFFF9, 7, 13, new int[] {0xC3, 0x88}, 0x0F, 0x9F, 0xBB, 0x80);
        assertTrue(header(config, 0xFFF9, frame, result));
        assertEquals(200L, result.sampleNumber);
        assertEquals(4000L, extractor.readBlockSize(new FrameInput(frame)));

        // 8-bit block size and rate in kHz; 16-bit rate in tens of Hz.
        frame = frame(0xFFF8, 6, 12, new int[] {1}, 191, 48);
        assertTrue(header(config, 0xFFF8, frame, result));
        assertEquals(192L, extractor.readBlockSize(new FrameInput(frame)));
        // Block key 1 is a fixed 192, and rate key 14 reads 0x12C0 = 4800 tens of Hz, which is
        // 48000.
        assertTrue(header(config, 0xFFF8, frame(0xFFF8, 1, 14, new int[] {1}, 0x12, 0xC0), result));
        // Block key 4 gives 576 << (4 - 2) = 2304.
        assertEquals(576L << 2, extractor.readBlockSize(new FrameInput(frame(0xFFF8, 4, 10, new int[] {0}))));

        frame = frame(0xFFF8, 12, 10, new int[] {3});
        frame[frame.length - 1] ^= 1;
        assertFalse("CRC-8 mismatch", header(config, 0xFFF8, frame, result));
        // The header's rate key (44100 Hz) differs from the 48000 Hz of the stream info, so the
        // header is refused.
        assertFalse("rate key of 44100", header(config, 0xFFF8, frame(0xFFF8, 12, 9, new int[] {3}), result));
        // Key 7 with 0x1FFF gives 8192, over the maximum block of 4096.
        assertFalse("block over the maximum", header(config, 0xFFF8, frame(0xFFF8, 7, 10, new int[] {3}, 0x1F, 0xFF), result));
        // A byte of the form 10xxxxxx can only continue a coded number, never start one.
        assertFalse("continuation byte first", header(config, 0xFFF8, frame(0xFFF8, 12, 10, new int[] {0x80}), result));
        assertFalse("other sync code", header(config, 0xFFF9, frame(0xFFF8, 12, 10, new int[] {3}), result));
    }

    @Test
    public void segmentedSourceTakesDurationAndBufferSizeFromTheStreamInfo() {
        // A total of 441000 samples at 44100 Hz gives 10 s, which is 10000000 µs.
        FrameConfig config = new FrameConfig(4608, 4608, 50, 100, 2, 44100, 16, 441000L, null, MD5);
        SegmentedMediaSource source = new SegmentedMediaSource(config, 0xFFF8, 42L, 9000L);
        assertEquals(10000000L, source.durationUs);
        assertEquals(76L, source.bufferSize);
        assertEquals(50, source.minimumSearchRange);
        assertEquals(44100L, source.target.toTarget(1000000L));
        // A huge time is clamped to the last sample, totalSamples - 1.
        assertEquals(440999L, source.target.toTarget(Long.MAX_VALUE / 44100L));

        config = new FrameConfig(4608, 4608, 0, 0, 2, 44100, 16, 0L, null, MD5);
        source = new SegmentedMediaSource(config, 0xFFF8, 42L, 9000L);
        // With totalSamples 0 the duration is Long.MIN_VALUE + 1, and without frame sizes the
        // buffer and search range take other values.
        assertEquals(-9223372036854775807L, source.durationUs);
        assertEquals(18496L, source.bufferSize);
        assertEquals(6, source.minimumSearchRange);
    }
}
