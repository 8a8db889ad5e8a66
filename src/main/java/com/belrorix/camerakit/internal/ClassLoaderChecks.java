package com.belrorix.camerakit.internal;

public final class ClassLoaderChecks {
    private ClassLoaderChecks() {}

    // True for the class loaders of the Android runtime.
    public static boolean isAndroid(ClassLoader classLoader) {
        return classLoader != null && classLoader.getClass().getName().startsWith("dalvik.system.");
    }
}
