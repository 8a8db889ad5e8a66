// Stand-in for the lens renderer's video codec factory the core is configured with.
package com.dalmenix.sdk.media;

public interface VideoCodecFactory {
}
