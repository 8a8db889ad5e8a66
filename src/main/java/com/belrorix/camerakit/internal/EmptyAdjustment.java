/*
 * Adjustment with no properties: getProperties always returns the shared ImmutableEmptySet
 * instance, whatever the caller does.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

import java.util.Set;

public final class EmptyAdjustment implements AdjustmentsComponent.Adjustment {

    @Override
    public Set getProperties() {
        return ImmutableEmptySet.INSTANCE;
    }

    /**
     * Static shared empty adjustment object.
     */
    public static final EmptyAdjustment INSTANCE = new EmptyAdjustment();
}
