package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.List;

// A source of tracked features a lens can query once it is ready.
public interface FeatureSource extends Closeable {
    List query(FeatureQuery query);

    boolean isReady();

    @Override
    void close();
}
