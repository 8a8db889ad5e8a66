// Stand-in for the lens renderer's DalmenixSdkException: the error the native core reports to the
// host when one of its calls fails.
package com.dalmenix.sdk.exception;

public class DalmenixSdkException extends RuntimeException {
    /** The name the core reports the error under. */
    public String getExceptionName() {
        return getClass().getSimpleName();
    }
}
