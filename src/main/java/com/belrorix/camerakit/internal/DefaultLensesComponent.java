package com.belrorix.camerakit.internal;

// The lenses component; its configuration mapper turns each configuration value into a stream of it.
public interface DefaultLensesComponent extends AdjustmentsDependencies {
    Function CONFIGURATION_MAPPER = Observable2::just;
}
