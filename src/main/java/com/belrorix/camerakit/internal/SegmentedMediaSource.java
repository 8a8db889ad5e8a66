/*
 * Builds a media source over a FrameConfig, deriving a duration in microseconds and a buffer size
 * from the config before calling the base constructor.
 */
package com.belrorix.camerakit.internal;

public final class SegmentedMediaSource extends MediaSourceBase {
    public SegmentedMediaSource(FrameConfig config, int index, long start, long end) {
        super(config::toSampleNumber, new FrameSampleSource(config, index), durationUs(config), config.totalSamples,
                start, end, bufferSize(config), Math.max(6, config.minFrameSize));
    }

    private static long durationUs(FrameConfig config) {
        long durationTicks = config.totalSamples;
        // For example, 441000 total samples at rate 44100 give 10000000; zero total samples give a
        // fixed constant instead.
        long durationUs = durationTicks == 0L ? -9223372036854775807L : 1000000L * durationTicks / config.sampleRate;
        return durationUs;
    }

    private static long bufferSize(FrameConfig config) {
        int bitrate = config.maxFrameSize;
        long bufferSize;
        if (bitrate > 0) {
            // Uses the midpoint of the max and min frame sizes plus one; for example, 100 and 50
            // give 76.
            bufferSize = ((long)bitrate + config.minFrameSize) / 2L + 1L;
        } else {
            int sampleSize = config.minBlockSize;
            // Block size counts only when min and max are equal and positive, otherwise 4096; for
            // example, 4608, 2 channels and 16 bits give 18496.
            bufferSize = (sampleSize == config.maxBlockSize && sampleSize > 0 ? sampleSize : 4096L) * config.channels * config.bitsPerSample / 8L + 64L;
        }
        return bufferSize;
    }
}
