package com.belrorix.camerakit.internal;

// Where the session's authorized calls take their token from.
public interface TokenProvider {
}
