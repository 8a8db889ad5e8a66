package com.belrorix.camerakit.internal;

import android.content.Context;
import com.dalmenix.sdk.io.ResourceResolver;
import com.dalmenix.sdk.media.VideoDecoderFactory;

// Makes the decoders of lens videos read through the resolver; HDR video is tone-mapped to SDR when enabled.
public final class ResolverVideoDecoderFactory implements VideoDecoderFactory {
    public final Context context;
    public final ResourceResolver resolver;
    public final boolean hdrToSdrToneMappingEnabled;

    public ResolverVideoDecoderFactory(Context context, ResourceResolver resolver, boolean hdrToSdrToneMappingEnabled) {
        this.context = context;
        this.resolver = resolver;
        this.hdrToSdrToneMappingEnabled = hdrToSdrToneMappingEnabled;
    }
}
