// Stand-in for the lens renderer's factory of sequential video streams; null when the source has
// none.
package com.dalmenix.sdk.media;

public interface SequentialVideoStreamFactory {
    SequentialVideoStream create(String source);
}
