package com.belrorix.camerakit.internal;

// A lens state together with the data source the processor reads it with.
public final class LensProcessorInput {
    public final Object state;
    public final LensProcessorDataSource dataSource;

    public LensProcessorInput(Object state, LensProcessorDataSource dataSource) {
        this.state = state;
        this.dataSource = dataSource;
    }
}
