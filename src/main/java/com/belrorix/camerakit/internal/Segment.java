/*
 * Describes one segment of data that starts at a given offset and links to the next segment.
 */
package com.belrorix.camerakit.internal;

public final class Segment {
    public SegmentBuffer data;

    // Each segment spans 64 KiB starting at startOffset.
    public final long startOffset;
    public final long endOffset;

    public Segment next;
    public boolean shared;

    public Segment(long offset) {
        startOffset = offset;
        // For example, offset 65536 gives endOffset 131072.
        endOffset = offset + (long) (65536);
    }
}
