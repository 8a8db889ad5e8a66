package com.belrorix.camerakit.internal;

// While attached, a group's repository holds the lenses of the group's envelope (fetched at
// attach); detaching drops them and closes the repository.
public final class LensGroupComponent implements LifecycleComponent {
    public final Provider envelopeProvider;
    public final LensRepositoryImpl repository;

    public LensGroupComponent(Provider envelopeProvider, LensRepositoryImpl repository) {
        this.envelopeProvider = envelopeProvider;
        this.repository = repository;
    }

    @Override
    public Disposable attach() {
        ClosableLensRepository added = new ClosableLensRepository(this.repository);
        added.add((byte[]) this.envelopeProvider.get());
        return new ActionDisposable(() -> {
            added.close();
            this.repository.close();
            return Unit2.INSTANCE;
        });
    }

    @Override
    public Observable2 asObservable() {
        return ComponentObservables.observe(this);
    }
}
