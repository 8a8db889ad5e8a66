package com.belrorix.camerakit.internal;

// What a lens sends out: a request or a response.
public interface LensResult {
}
