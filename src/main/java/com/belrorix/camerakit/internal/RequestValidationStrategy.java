package com.belrorix.camerakit.internal;

// How lens HTTP requests are validated.
public enum RequestValidationStrategy {
    REMOTE_SPECS
}
