package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.exception.DalmenixOutOfMemoryException;

// The native core ran out of memory.
public final class NativeOutOfMemoryError extends SdkWrapperException {
    public NativeOutOfMemoryError(DalmenixOutOfMemoryException exception, Context2 context) {
        super(exception, context);
    }
}
