package com.belrorix.camerakit.internal;

// Marks a collection or iterator that does not support removal.
public interface ReadOnlyMarker {}
