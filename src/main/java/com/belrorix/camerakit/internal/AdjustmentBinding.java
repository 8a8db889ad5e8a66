package com.belrorix.camerakit.internal;

// What an adjustment is bound to in the session's adjustment map, looked up by the adjustment.
public final class AdjustmentBinding {
}
