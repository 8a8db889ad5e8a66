/*
 * Finds FLAC frames by their sample numbers in a stream described by config, where index is the
 * sync code frames start with.
 */
package com.belrorix.camerakit.internal;

public final class FrameSampleSource {
    public final FrameConfig config;
    public final int index;

    public FrameSampleSource(FrameConfig config, int index) {
        this.config = config;
        this.index = index;
    }
}
