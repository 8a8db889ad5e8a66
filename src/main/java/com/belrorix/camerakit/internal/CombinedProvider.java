/*
 * A Provider that, on every get, pulls two maps and a SchedulersHolder from three injected
 * providers and passes them to ComponentFactory.create.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class CombinedProvider implements Provider {
    public final Provider schedulersHolder;
    public final Provider reactiveProvider;
    public final Provider processorsProvider;

    /**
     * The parameter names do not follow the fields: the second argument fills reactiveProvider,
     * the third fills schedulersHolder and the first fills processorsProvider.
     */
    public CombinedProvider(SchedulersHolderProvider processorsHolder, ProcessorMapProvider schedulerSelector, Provider evaluatorsRegistry) {
        this.reactiveProvider = schedulerSelector;
        this.schedulersHolder = evaluatorsRegistry;
        this.processorsProvider = processorsHolder;
    }

    public final Object get() {
        // Nothing is cached, so each call asks all three providers again.
        return ComponentFactory.create((Map) this.reactiveProvider.get(), (Map) this.schedulersHolder.get(), (SchedulersHolder) this.processorsProvider.get());
    }
}
