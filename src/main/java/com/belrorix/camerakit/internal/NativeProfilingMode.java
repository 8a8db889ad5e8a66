package com.belrorix.camerakit.internal;

// How the native core profiles its work.
public interface NativeProfilingMode {
}
