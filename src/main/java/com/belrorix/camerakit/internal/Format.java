/*
 * A track's format as a FormatBuilder left it: mime type, largest input size, sample rate, channel
 * count, codec initialization data and DRM data.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class Format {
    public final String sampleMimeType;
    public final int maxInputSize;
    public final int sampleRate;
    public final int channelCount;
    public final List<byte[]> initializationData;
    public final Object drmInitData;

    public Format(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.maxInputSize = builder.maxInputSize;
        this.sampleRate = builder.sampleRate;
        this.channelCount = builder.channelCount;
        this.initializationData = builder.initializationData;
        this.drmInitData = builder.drmInitData;
    }
}
