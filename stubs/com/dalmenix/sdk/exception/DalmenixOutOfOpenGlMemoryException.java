// Stand-in for the lens renderer's error for running out of GPU (OpenGL) memory in the native core.
package com.dalmenix.sdk.exception;

public class DalmenixOutOfOpenGlMemoryException extends DalmenixSdkException {
}
