package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.profiling.Profiler;

// The profiler offered while profiling is off: it profiles nothing.
public enum NoOpProfiler implements Profiler {
    INSTANCE
}
