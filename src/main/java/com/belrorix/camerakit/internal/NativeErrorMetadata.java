package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.exception.DalmenixSdkException;

// What the native core reported with one of its errors: the name it raised it under.
public final class NativeErrorMetadata implements Context2 {
    public final String exceptionName;

    public NativeErrorMetadata(String exceptionName) {
        this.exceptionName = exceptionName;
    }

    public static NativeErrorMetadata extract(DalmenixSdkException exception) {
        return new NativeErrorMetadata(exception.getExceptionName());
    }
}
