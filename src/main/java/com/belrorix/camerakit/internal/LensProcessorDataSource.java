package com.belrorix.camerakit.internal;

// Where a lens processor reads its data from.
public interface LensProcessorDataSource {
}
