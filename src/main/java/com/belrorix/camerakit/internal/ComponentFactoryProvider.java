package com.belrorix.camerakit.internal;

// Makes the component that fills a group's repository from the group's lens envelope.
public final class ComponentFactoryProvider implements Provider {
    public final Provider envelopeProvider;
    public final Provider storeProvider;

    public ComponentFactoryProvider(Provider envelopeProvider, Provider storeProvider) {
        this.envelopeProvider = envelopeProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return new LensGroupComponent(this.envelopeProvider, (LensRepositoryImpl) this.storeProvider.get());
    }
}
