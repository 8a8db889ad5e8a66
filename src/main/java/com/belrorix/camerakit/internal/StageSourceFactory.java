package com.belrorix.camerakit.internal;

// Makes the sources a provider stage reads from.
public interface StageSourceFactory {
}
