/*
 * Parses FLAC packets into a track format and a seek map. processPacket treats the first packet as
 * stream info and publishes an audio/flac Format. A packet whose low seven type bits are 3 adds a
 * seek table and seek map, and the first packet starting with 0xFF records its offset in the seek
 * map and ends header parsing. readBlockSize decodes the block size field of a frame header.
 * streamInfo and seekMap persist across packets and are cleared only by a reset with resetPes
 * true.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collections;

public final class FlacExtractor extends AudioExtractor {

    public FrameConfig streamInfo;
    public FlacSeekMap seekMap;

    @Override
    public final void reset(boolean resetPes) {
        super.reset(resetPes);
        if (resetPes) {
            streamInfo = null;
            seekMap = null;
        }
    }

    @Override
    public final long readBlockSize(final FrameInput input) {
        final byte[] buffer = input.buffer;

        // Only packets that start with 0xFF are read as frames; anything else returns -1.
        if ((buffer[0] & 0xFF) == 0xFF) {
            int blockSizeKey = (buffer[2] & 0xFF) >> 4;

            // Keys 6 and 7 read extra bytes, so the position moves past the first four header
            // bytes and the coded frame number before the read.
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                input.setPosition(input.pos + 4);
                input.readVarLong();
            }

            final int blockSize;

            // The high four bits of byte 2 select the size. Key 1 gives 192, and keys 2–5 give 576
            // shifted left by key-2, so key 3 gives 1152. Keys 8 and up give 256 shifted left by
            // key-8, so key 9 gives 512. Key 6 reads one byte plus one, key 7 reads two bytes plus
            // one, and key 0 gives -1.
            switch (blockSizeKey) {
                case 0:
                    blockSize = -1;
                    break;
                case 1:
                    blockSize = 192;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    blockSize = 576 << (blockSizeKey - 2);
                    break;
                case 6:
                    blockSize = input.readUnsignedByte() + 1;
                    break;
                case 7:
                    blockSize = input.readUnsignedShort() + 1;
                    break;
                default:
                    blockSize = 256 << (blockSizeKey - 8);
                    break;
            }

            // Rewinds the input so later parsing sees the packet from its start.
            input.setPosition(0);
            return blockSize;
        } else {
            return -1;
        }
    }

    @Override
    public final boolean processPacket(final FrameInput input, final long frameStartMarker, final ExtractorOutput extractorOutput) {
        byte[] data = input.buffer;

        // The first packet is always taken as stream info, and the method returns right after
        // publishing the format.
        if (streamInfo == null) {
            streamInfo = new FrameConfig(data, 17);
            byte[] metadata = Arrays.copyOfRange(data, 9, input.length);
            metadata[4] = (byte) 0x80;

            // A non-positive maximum frame size becomes -1.
            int maxInputSize = streamInfo.maxFrameSize > 0 ? streamInfo.maxFrameSize : -1;

            FormatBuilder format = new FormatBuilder();
            format.sampleMimeType = "audio/flac";
            format.maxInputSize = maxInputSize;
            format.sampleRate = streamInfo.sampleRate;
            format.channelCount = streamInfo.channels;
            format.initializationData = Collections.singletonList(metadata);
            format.drmInitData = null;
            extractorOutput.format = new Format(format);
            return true;
        }

        if ((data[0] & 0x7F) == 3) {
            SeekTableBlock seekTable = SeekTableParser.parse(input);
            // The seek table is copied into a new FrameConfig with all other stream fields kept,
            // and the seek map is built from it.
            streamInfo = new FrameConfig(
                    streamInfo.minBlockSize,
                    streamInfo.maxBlockSize,
                    streamInfo.minFrameSize,
                    streamInfo.maxFrameSize,
                    streamInfo.channels,
                    streamInfo.sampleRate,
                    streamInfo.bitsPerSample,
                    streamInfo.totalSamples,
                    seekTable,
                    streamInfo.md5Signature
            );
            seekMap = new FlacSeekMap(streamInfo, seekTable);
            return true;
        }

        // At the first audio frame, the seek map's first-frame offset becomes this packet's start
        // marker. This is the only branch that returns false; header and other packets return
        // true.
        if ((data[0] & 0xFF) == 0xFF) {
            if (seekMap != null) {
                seekMap.firstFrameOffset = frameStartMarker;
                extractorOutput.seekMap = seekMap;
            }

            // Throws NullPointerException if no format has been published yet.
            extractorOutput.format.getClass();
            return false;
        }

        return true;
    }
}
