package com.belrorix.camerakit.internal;

// Answers the URI requests lenses make.
public interface UriDataHandler {
}
