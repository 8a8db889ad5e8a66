package com.belrorix.camerakit.internal;

/** The filter [filterId] was applied. */
public final class FilterApplied extends FilterLifecycle {
    public final String filterId;

    public FilterApplied(String filterId) {
        this.filterId = filterId;
    }
}
