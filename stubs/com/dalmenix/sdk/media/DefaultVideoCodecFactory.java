// Stand-in for the lens renderer's DefaultVideoCodecFactory: the codecs built from the host's video
// access, its decoders and its sequential streams.
package com.dalmenix.sdk.media;

public final class DefaultVideoCodecFactory implements VideoCodecFactory {
    private final VideoAccessor videoAccessor;
    private final VideoDecoderFactory decoderFactory;
    private final SequentialVideoStreamFactory streamFactory;

    public DefaultVideoCodecFactory(VideoAccessor videoAccessor, VideoDecoderFactory decoderFactory,
            SequentialVideoStreamFactory streamFactory) {
        this.videoAccessor = videoAccessor;
        this.decoderFactory = decoderFactory;
        this.streamFactory = streamFactory;
    }
}
