/*
 * The fields of a Format, set one by one before the Format is made from them.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class FormatBuilder {
    public String sampleMimeType;
    public int maxInputSize = -1;
    public int sampleRate = -1;
    public int channelCount = -1;
    public List<byte[]> initializationData;
    public Object drmInitData;
}
