package com.belrorix.camerakit.internal;

// A resource could not be read.
public final class ResourceLoadException extends Exception {
    public ResourceLoadException(String message) {
        super(message);
    }
}
