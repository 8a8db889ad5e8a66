/*
 * Keeps the adjustments component's providers in public, mutable fields that stay null until they
 * are assigned.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

// The lens adjustments component: the providers of its parts, each made once.
public final class LensAdjustmentsComponent implements Closeable {
    public InstanceProvider transformerProvider;
    public Provider repositoryProvider;
    public Provider transformedRepositoryProvider;
    public ContextDependency contextDependency;
    public Provider adjustmentsProvider;
    public InstanceProvider viewProvider;
    public Provider registryProvider;
    public Provider controllerProvider;
    public Provider processorProvider;
    public Provider serviceProvider;

    /**
     * Does nothing, so closing releases no provider and leaves every field as it was.
     */
    @Override
    public void close() {
    }
}
