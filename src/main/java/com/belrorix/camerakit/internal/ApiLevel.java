package com.belrorix.camerakit.internal;

// The device API level, read once.
public final class ApiLevel {
    public static final Integer sdkVersion = android.os.Build.VERSION.SDK_INT;

    private ApiLevel() {}
}
