package com.belrorix.camerakit.internal;

// A built component graph.
public interface ComponentGraph {
}
