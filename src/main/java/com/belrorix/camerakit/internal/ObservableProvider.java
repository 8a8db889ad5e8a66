package com.belrorix.camerakit.internal;

// Gives the lens core's metrics as they are reported.
public interface ObservableProvider {
    Observable2 getMetricsObservable();
}
