// Stand-in for the lens renderer's error for running out of memory in the native core.
package com.dalmenix.sdk.exception;

public class DalmenixOutOfMemoryException extends DalmenixSdkException {
}
