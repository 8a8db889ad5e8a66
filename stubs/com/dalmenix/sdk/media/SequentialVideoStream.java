// Stand-in for the lens renderer's sequential video stream: a video a lens reads frame after frame.
package com.dalmenix.sdk.media;

public interface SequentialVideoStream {
}
