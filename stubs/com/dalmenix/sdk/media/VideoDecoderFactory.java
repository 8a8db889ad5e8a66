// Stand-in for the lens renderer's factory of the decoders the core plays lens videos with.
package com.dalmenix.sdk.media;

public interface VideoDecoderFactory {
}
