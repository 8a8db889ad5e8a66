package com.belrorix.camerakit.internal;

/*
 * Thrown when bytes do not hold a well-formed message.
 */
public class MessageParseException extends RuntimeException {
    public MessageParseException(String message) {
        super(message);
    }
}
