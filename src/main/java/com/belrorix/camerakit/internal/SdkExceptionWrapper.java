/*
 * Carries a DalmenixSdkException together with a Context2, passing both unchanged to
 * SdkWrapperException.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.exception.DalmenixSdkException;

public final class SdkExceptionWrapper extends SdkWrapperException {
    public SdkExceptionWrapper(DalmenixSdkException exception, Context2 context) {
        super(exception, context);
    }
}
