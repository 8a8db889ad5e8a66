package com.belrorix.camerakit.internal;

// The lens processing cores built over one ComponentHost: the main core, the output core and the preview core.
public interface LensCore {
    LayerTransformer getCore();

    LayerTransformer getOutputCore();

    LayerTransformer getPreviewCore();
}
