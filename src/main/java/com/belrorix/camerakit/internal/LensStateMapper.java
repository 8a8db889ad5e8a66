/*
 * Function that ignores the value it maps, beyond a null check, and builds a LensProcessorInput
 * from the subscription's state, read at call time, and the data source.
 */
package com.belrorix.camerakit.internal;

public final class LensStateMapper implements Function {
    public final LensStateSubscription lensStateSubscription;
    public final LensProcessorDataSource lensProcessorDataSource;

    public LensStateMapper(LensStateSubscription lensStateSubscription, LensProcessorDataSource lensProcessorDataSource) {
        this.lensStateSubscription = lensStateSubscription;
        this.lensProcessorDataSource = lensProcessorDataSource;
    }

    @java.lang.Override
    public final Object apply(Object it) {
        Checks.checkNotNullParameter(it, "");
        return new LensProcessorInput(this.lensStateSubscription.state, this.lensProcessorDataSource);
    }
}
