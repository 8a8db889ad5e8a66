package com.belrorix.camerakit.internal;

public final class FlatMapDefaults {
    // How many items of each inner stream may wait to be delivered.
    public static final int DEFAULT = 128;

    private FlatMapDefaults() {}
}
