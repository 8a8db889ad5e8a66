/*
 * Maps each StageInput to a new ProviderStage that shares this mapper's source factory, tracker
 * and two deferred values.
 */
package com.belrorix.camerakit.internal;

public final class ProviderStageMapper implements Function {
    public final StageSourceFactory sourceFactory;
    public final MessageResource trackerProvider;
    public final DeferredValue executorProvider;
    public final DeferredValue schedulerProvider;

    public ProviderStageMapper(StageSourceFactory sourceFactory,
                               MessageResource trackerProvider,
                               DeferredValue executorProvider,
                               DeferredValue schedulerProvider
    ) {
        this.sourceFactory = sourceFactory;
        this.trackerProvider = trackerProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object apply(Object value) {
        StageInput input = (StageInput) value;
        // A null input fails at this check before any stage is built.
        Checks.checkNotNull(input);
        // Each input gets a new ProviderStage, and no stage is reused across inputs.
        return new ProviderStage(
                sourceFactory,
                trackerProvider,
                executorProvider,
                schedulerProvider,
                input
        );
    }
}
