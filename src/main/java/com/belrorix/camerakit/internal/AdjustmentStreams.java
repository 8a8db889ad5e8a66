package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

public final class AdjustmentStreams {
    private AdjustmentStreams() {
    }

    // What [adjustment] is bound to in each adjustment map [maps] emits; maps without it emit nothing.
    public static Observable2 forAdjustment(Observable2 maps, AdjustmentsComponent.Adjustment adjustment) {
        return maps.flatMap(new AdjustmentLookup(adjustment));
    }
}
