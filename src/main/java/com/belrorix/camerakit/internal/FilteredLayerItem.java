package com.belrorix.camerakit.internal;

// A layer item filtered out of view.
public final class FilteredLayerItem implements LayerItem {
}
