/*
 * One shared instance marks that the filter was reset.
 */
package com.belrorix.camerakit.internal;

/** The filter was reset. */
public final class FilterReset extends FilterLifecycle {
    public static final FilterReset INSTANCE = new FilterReset();

    private FilterReset() {
    }
}
