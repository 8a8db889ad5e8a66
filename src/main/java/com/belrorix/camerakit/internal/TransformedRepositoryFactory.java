/*
 * Builds a repository on demand by taking the transformer provider's function and applying it to
 * what the repository provider gives.
 */
package com.belrorix.camerakit.internal;

// The adjustments component's lens repository passed through its transformer.
public final class TransformedRepositoryFactory implements Provider {
    public final InstanceProvider transformer;
    public final Provider repository;

    public TransformedRepositoryFactory(InstanceProvider transformer, Provider repository) {
        this.transformer = transformer;
        this.repository = repository;
    }

    @Override
    public Object get() {
        // Both providers are asked again on every get, so nothing is cached here.
        return ((Consumer3) transformer.get()).invoke(repository.get());
    }
}
