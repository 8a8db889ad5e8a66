package com.belrorix.camerakit.internal;

// The bytes held for one segment.
public final class SegmentBuffer {
}
