/*
 * Source contract: opening a spec returns a long, plus track format access and seeking by time.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface DataSource {
    long open(DataSpec spec) throws IOException;

    TrackFormat getTrackFormat();

    void seekTo(long timeUs);
}
