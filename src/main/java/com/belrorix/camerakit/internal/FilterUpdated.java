package com.belrorix.camerakit.internal;

/** The filter [filterId] was updated. */
public final class FilterUpdated extends FilterLifecycle {
    public final String filterId;

    public FilterUpdated(String filterId) {
        this.filterId = filterId;
    }
}
