package com.belrorix.camerakit.internal;

// Fetches the lenses of the repository's group through a stub, as a publisher of their list.
public final class FetchAllLenses implements Function {
    public final LensRepository repository;

    public FetchAllLenses(LensRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object stub) {
        try {
            return AbstractPublisher.just(((LensesServiceStub) stub).fetchLenses(repository.name));
        } catch (MessageParseException e) {
            throw new IllegalStateException("The lenses of " + repository.name + " could not be read", e);
        }
    }
}
