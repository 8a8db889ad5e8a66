package com.belrorix.camerakit.internal;

// Builds a component when asked; what is built is attached by whoever asked for it.
public interface ComponentBuilder {
    Object build();
}
