package com.belrorix.camerakit.internal;

import android.content.Context;

// What the lens adjustments component takes from its parent.
public interface AdjustmentsDependencies {
    Object lensRepository();

    Context context();

    Object schedulers();
}
