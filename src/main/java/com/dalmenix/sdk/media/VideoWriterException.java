/*
 * The checked error that VideoWriter's prepare, render and finish declare, with an optional cause.
 */
package com.dalmenix.sdk.media;

public class VideoWriterException extends Exception {
    public VideoWriterException(String message) {
        super(message);
    }

    public VideoWriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
