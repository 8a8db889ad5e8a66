/*
 * Holds the parts a stage is built from: a source factory, a tracker provider, deferred executor
 * and scheduler providers, and the stage's input.
 */
package com.belrorix.camerakit.internal;

// A stage built from its source factory, tracker, executor and scheduler providers and its input.
public final class ProviderStage {
    public final StageSourceFactory sourceFactory;
    public final MessageResource trackerProvider;
    public final DeferredValue executorProvider;
    public final DeferredValue schedulerProvider;
    public final StageInput input;

    /**
     * Stores each argument in its matching field; none is checked for null here.
     */
    public ProviderStage(StageSourceFactory sourceFactory, MessageResource trackerProvider,
                         DeferredValue executorProvider, DeferredValue schedulerProvider, StageInput input) {
        this.sourceFactory = sourceFactory;
        this.trackerProvider = trackerProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.input = input;
    }
}
