/*
 * The format of the track a DataSource reads, as the platform's decoders take it.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaFormat;

public final class TrackFormat {
    public final MediaFormat format;

    public TrackFormat(MediaFormat format) {
        this.format = format;
    }
}
