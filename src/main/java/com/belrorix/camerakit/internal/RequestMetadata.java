package com.belrorix.camerakit.internal;

/** The headers a remote call is made with. */
public interface RequestMetadata {
}
