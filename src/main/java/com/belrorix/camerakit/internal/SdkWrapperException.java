package com.belrorix.camerakit.internal;

// An error of the native lens core, with what was known of the core's state when it was raised.
public class SdkWrapperException extends RuntimeException {
    public final Context2 context;

    public SdkWrapperException(Throwable cause, Context2 context) {
        super(cause);
        this.context = context;
    }
}
