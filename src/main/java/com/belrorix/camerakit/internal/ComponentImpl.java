/*
 * Builds a provider graph in its constructor: an instance provider and a group id provider feed a
 * store provider, which in turn feeds, together with an events source, a component factory
 * provider. Both the store provider and the factory provider are wrapped in CachingProvider.
 * attach resolves the component from that graph and delegates to it.
 */
package com.belrorix.camerakit.internal;

public final class ComponentImpl implements LifecycleComponent {

    public final Provider componentProvider;
    public final EventsSourceProvider statsTracker;

    public ComponentImpl(EventsComponent eventsProvider, ModuleConfig moduleConfig) {

        this.statsTracker = new EventsSourceProvider(eventsProvider);
        InstanceProvider client = new InstanceProvider(moduleConfig);
        GroupIdProvider groupIdentifier = new GroupIdProvider(eventsProvider);
        Provider storeProvider = new StoreProvider(client, groupIdentifier);

        // The instanceof check skips the wrap when the provider is already a CachingProvider, so
        // it is never wrapped twice.
        if (!(storeProvider instanceof CachingProvider)) {
            storeProvider = new CachingProvider(storeProvider);
        }

        Provider componentProvider = new ComponentFactoryProvider(statsTracker, storeProvider);

        if (!(componentProvider instanceof CachingProvider)) {
            componentProvider = new CachingProvider(componentProvider);
        }

        this.componentProvider = componentProvider;
    }

    @Override
    public final Disposable attach() {
        // The object the provider returns must be a LifecycleComponent, or the cast throws
        // ClassCastException.
        return ((LifecycleComponent) componentProvider.get())
                .attach();
    }

    @Override
    public final Observable2 asObservable() {
        // The observable form is built from this component through ComponentObservables.
        return ComponentObservables.observe(this);
    }
}
