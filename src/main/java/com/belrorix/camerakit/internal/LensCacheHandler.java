package com.belrorix.camerakit.internal;

// A lens core component: the cache of loaded lenses.
public interface LensCacheHandler {
}
