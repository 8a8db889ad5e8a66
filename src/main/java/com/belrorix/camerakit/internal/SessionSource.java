package com.belrorix.camerakit.internal;

public interface SessionSource {
    LayerTransformer getSource();
}
