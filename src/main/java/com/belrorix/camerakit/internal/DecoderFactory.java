/*
 * Makes the decoder for a track's format.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

public interface DecoderFactory {
    MediaCodec create(MediaFormat format) throws IOException;
}
