/*
 * A FLAC seek table: for each point, the first sample of the target frame and its byte offset from
 * the first frame.
 */
package com.belrorix.camerakit.internal;

public final class SeekTableBlock {
    public final long[] sampleNumbers;
    public final long[] offsets;

    public SeekTableBlock(long[] sampleNumbers, long[] offsets) {
        this.sampleNumbers = sampleNumbers;
        this.offsets = offsets;
    }
}
