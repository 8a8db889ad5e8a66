package com.belrorix.camerakit.internal;

// The one layer item that stands for no item.
public enum SingletonLayerItem implements LayerItem {
    INSTANCE
}
