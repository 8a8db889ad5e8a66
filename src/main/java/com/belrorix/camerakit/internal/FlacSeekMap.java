/*
 * Seeks in a FLAC stream by its seek table; firstFrameOffset is where the first audio frame
 * starts, which the table's offsets count from.
 */
package com.belrorix.camerakit.internal;

public final class FlacSeekMap {
    public final FrameConfig streamInfo;
    public final SeekTableBlock seekTable;
    public long firstFrameOffset = -1L;

    public FlacSeekMap(FrameConfig streamInfo, SeekTableBlock seekTable) {
        this.streamInfo = streamInfo;
        this.seekTable = seekTable;
    }
}
