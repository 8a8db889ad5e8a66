/*
 * Hands out the lens repository by asking the wrapped RepositoryDependency on each get call, so it
 * keeps nothing itself.
 */
package com.belrorix.camerakit.internal;

// The adjustments component's lens repository.
public final class RepositoryFactory implements Provider {
    public final RepositoryDependency repository;

    public RepositoryFactory(RepositoryDependency repository) {
        this.repository = repository;
    }

    @Override
    public Object get() {
        return repository.get();
    }
}
