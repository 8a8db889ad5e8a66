// Stand-in for the lens renderer's listener of errors raised in the native core.
package com.dalmenix.sdk.listener;

import com.dalmenix.sdk.exception.DalmenixSdkException;

public interface NativeExceptionListener {
    void onNativeException(DalmenixSdkException exception);
}
