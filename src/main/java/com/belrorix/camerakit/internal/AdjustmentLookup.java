/*
 * Looks up the held adjustment in an adjustment map and turns the result into a stream.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

import java.util.Map;

public final class AdjustmentLookup implements Function {
    public final AdjustmentsComponent.Adjustment adjustment;

    public AdjustmentLookup(AdjustmentsComponent.Adjustment adjustment2) {
        this.adjustment = adjustment2;
    }

    @Override
    public final Object apply(Object o) {
        Map map = (Map) o;
        Checks.checkNotNullParameter(map, "mapping");
        AdjustmentBinding value = (AdjustmentBinding) map.get(this.adjustment);
        // A missing adjustment gives the empty stream, which completes without a value; a present
        // one is emitted through just.
        return value == null ? EmptyMaybe.EMPTY : EventStream.just(value);
    }
}
