package com.belrorix.camerakit.internal;

/** The filter has nothing to report. */
public final class FilterIdle extends FilterLifecycle {
    public static final FilterIdle INSTANCE = new FilterIdle();

    private FilterIdle() {
    }
}
