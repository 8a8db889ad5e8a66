package com.belrorix.camerakit.internal;

// Transforms the layers a lens session renders.
public interface LayerTransformer {
}
