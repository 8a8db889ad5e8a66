package com.belrorix.camerakit.internal;

// A lens's response to a request.
public abstract class LensResponse implements LensResult {
}
