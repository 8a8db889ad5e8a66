package com.belrorix.camerakit.internal;

// Input that could not be turned into the value asked for.
public class BaseParseException extends RuntimeException {
    public BaseParseException(String message) {
        super(message);
    }

    public BaseParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseParseException(Throwable cause) {
        super(cause);
    }
}
