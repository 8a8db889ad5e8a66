/*
 * Subscribes a consumer to a source through a ConsumerObserver that is tracked by the given
 * Disposer. The observer is added to the composite before subscribing, so it is tracked before the
 * source can emit.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public abstract class DisposableHelper {
    public static void subscribeTracked(EventSource composerFactory, Disposer composite, Consumer2 composer) {
        Objects.requireNonNull(composite, "composite is null");
        ConsumerObserver consumerObserverLiveData = new ConsumerObserver(composite, composer);
        composite.add(consumerObserverLiveData);
        composerFactory.subscribe(consumerObserverLiveData);
    }
}
