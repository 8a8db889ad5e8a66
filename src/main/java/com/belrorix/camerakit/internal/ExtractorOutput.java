/*
 * What an AudioExtractor has read from the header packets: the track format and the seek map.
 */
package com.belrorix.camerakit.internal;

public final class ExtractorOutput {
    public Format format;
    public FlacSeekMap seekMap;
}
