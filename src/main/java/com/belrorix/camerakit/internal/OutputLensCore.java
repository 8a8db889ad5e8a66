package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.domain.LSCoreManagerOutputType;

// The output lens core: renders the core's outputs of the given types, at sizes (width, height).
public final class OutputLensCore implements LayerTransformer {
    public final ComponentHost componentHost;
    public final LSCoreManagerOutputType[] types;
    public final int[] sizes;

    public OutputLensCore(ComponentHost componentHost, LSCoreManagerOutputType[] types, int[] sizes) {
        this.componentHost = componentHost;
        this.types = types;
        this.sizes = sizes;
    }
}
