package com.belrorix.camerakit.internal;

// What the process holds in memory, logged when GL or EGL runs out of it.
public final class OutOfMemoryHint {
    public static String get() {
        Runtime runtime = Runtime.getRuntime();
        long usedMb = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);
        return " (out of memory: Java heap " + usedMb + " of " + runtime.maxMemory() / (1024 * 1024)
                + " MB used, native heap " + android.os.Debug.getNativeHeapAllocatedSize() / (1024 * 1024) + " MB allocated)";
    }

    private OutOfMemoryHint() {}
}
