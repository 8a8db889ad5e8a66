/*
 * Feature source that is never ready, answers every query with the shared empty list and does
 * nothing on close.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class NoOpFeatures implements FeatureSource {
    public static final NoOpFeatures INSTANCE = new NoOpFeatures();

    @Override
    public final List query(FeatureQuery query) {
        return EmptyListHolder.INSTANCE;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void close() {
    }
}
