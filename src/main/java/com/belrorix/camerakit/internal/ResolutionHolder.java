package com.belrorix.camerakit.internal;

// The resolution the lens core works at; the settings streams replace it.
public final class ResolutionHolder {
    public volatile ProcessingSize size;

    public ResolutionHolder(ProcessingSize size) {
        this.size = size;
    }
}
