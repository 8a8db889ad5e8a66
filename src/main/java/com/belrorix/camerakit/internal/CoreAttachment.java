package com.belrorix.camerakit.internal;

// Attaches the lens core to its host.
public interface CoreAttachment {
}
