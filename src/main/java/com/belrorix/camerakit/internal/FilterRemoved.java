package com.belrorix.camerakit.internal;

/** The filter [filterId] was removed. */
public final class FilterRemoved extends FilterLifecycle {
    public final String filterId;

    public FilterRemoved(String filterId) {
        this.filterId = filterId;
    }
}
