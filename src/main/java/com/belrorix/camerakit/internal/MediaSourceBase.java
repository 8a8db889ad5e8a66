/*
 * A media source searched by position: target converts a time into the position to search for,
 * sampleSource reads positions out of the data, which spans durationTicks positions (durationUs
 * microseconds) between the bytes start and end; bufferSize is the bytes one step reads, and
 * minimumSearchRange the smallest byte range still split.
 */
package com.belrorix.camerakit.internal;

public abstract class MediaSourceBase {
    public final SourceFactory target;
    public final FrameSampleSource sampleSource;
    public final long durationUs;
    public final long durationTicks;
    public final long start;
    public final long end;
    public final long bufferSize;
    public final int minimumSearchRange;

    protected MediaSourceBase(SourceFactory target, FrameSampleSource sampleSource, long durationUs, long durationTicks,
            long start, long end, long bufferSize, int minimumSearchRange) {
        this.target = target;
        this.sampleSource = sampleSource;
        this.durationUs = durationUs;
        this.durationTicks = durationTicks;
        this.start = start;
        this.end = end;
        this.bufferSize = bufferSize;
        this.minimumSearchRange = minimumSearchRange;
    }
}
