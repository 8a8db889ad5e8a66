package com.belrorix.camerakit.internal;

/** The filter [filterId] was failed. */
public final class FilterFailed extends FilterLifecycle {
    public final String filterId;

    public FilterFailed(String filterId) {
        this.filterId = filterId;
    }
}
