/*
 * Base of the readers that take an audio stream's packets one at a time: readBlockSize tells how
 * many samples a frame packet holds, processPacket reads header packets into the output, and reset
 * starts a new stream.
 */
package com.belrorix.camerakit.internal;

public abstract class AudioExtractor {

    public void reset(boolean resetPes) {
    }

    public abstract long readBlockSize(FrameInput input);

    public abstract boolean processPacket(FrameInput input, long frameStartMarker, ExtractorOutput extractorOutput);
}
