// Stand-in for the lens renderer's factory of face detectors the host supplies to the native core.
package com.dalmenix.sdk.listener;

public interface ExternalFaceDetectorFactory {
}
