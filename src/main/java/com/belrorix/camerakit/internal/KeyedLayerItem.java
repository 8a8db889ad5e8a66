package com.belrorix.camerakit.internal;

// A layer item known by [key].
public final class KeyedLayerItem implements LayerItem {
    public final Object key;

    public KeyedLayerItem(Object key) {
        this.key = key;
    }
}
