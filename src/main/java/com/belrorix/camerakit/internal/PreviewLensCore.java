package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.domain.LSCoreManagerOutputType;

// The preview lens core: renders the core's outputs of the given types for preview.
public final class PreviewLensCore implements LayerTransformer {
    public final ComponentHost componentHost;
    public final LSCoreManagerOutputType[] types;

    public PreviewLensCore(ComponentHost componentHost, LSCoreManagerOutputType[] types) {
        this.componentHost = componentHost;
        this.types = types;
    }
}
