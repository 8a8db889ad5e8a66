package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.exception.DalmenixOutOfOpenGlMemoryException;

// The native core ran out of GPU memory.
public final class NativeOutOfGlMemoryError extends SdkWrapperException {
    public NativeOutOfGlMemoryError(DalmenixOutOfOpenGlMemoryException exception, Context2 context) {
        super(exception, context);
    }
}
