/*
 * Filled by FrameHeaderReader with the first sample number of the frame it read.
 */
package com.belrorix.camerakit.internal;

public final class FrameResult {
    public long sampleNumber;
}
