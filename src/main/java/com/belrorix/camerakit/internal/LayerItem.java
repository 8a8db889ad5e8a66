package com.belrorix.camerakit.internal;

// An item shown with the lens layers.
public interface LayerItem {
}
