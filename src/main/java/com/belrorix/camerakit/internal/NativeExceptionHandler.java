package com.belrorix.camerakit.internal;

// Handles the errors the native lens core reports.
public interface NativeExceptionHandler {
    void handle(SdkWrapperException error);
}
