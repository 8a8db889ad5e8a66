/*
 * Exposes metrics from the lens core as an observable that is published and auto-connected, so
 * subscribers share one upstream. When that upstream is subscribed, bindMetricsListener posts
 * setMetricsListener through the ComponentHost, which installs an EmittingMetricsListener that
 * feeds the emitter. When the emitter is disposed, resetMetricsListener posts a second call that
 * sets the listener back to null. Both changes reach the LSCoreManagerWrapper only through
 * postAndAddToDispose, not directly.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

import java.util.concurrent.atomic.AtomicReference;

public final class MetricsListenerBinder implements ObservableProvider {

    public final SharedObservable metricsObservable;

    public MetricsListenerBinder(ComponentHost componentHost) {
        super();
        this.metricsObservable = Observable2.create((OnSubscribe) emitter -> {
            bindMetricsListener(componentHost, emitter);
        }).publish().autoConnect();
    }

    // Sets the metrics listener and clears it again once the emitter is disposed.
    public static final void bindMetricsListener(final ComponentHost componentHost, CreateEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        final CreateEmitter emitterRef = (CreateEmitter) emitter;
        // If the subscriber has already disposed, nothing is bound, so a listener is never
        // installed that no dispose would later clear.
        if (!DisposableHelper2.isDisposed((Disposable) emitterRef.get())) {
            Action action = () -> resetMetricsListener(componentHost);
            Checks.checkNotNullParameter(action, "action");
            ActionDisposable disposeFn = new ActionDisposable(action);

            AtomicReference atomicReference = (AtomicReference) emitterRef;
            // Registers the reset action as the emitter's disposable; disposing the subscription
            // then posts the call that clears the listener.
            DisposableHelper2.set(atomicReference, disposeFn);
            componentHost.postAndAddToDispose(l -> setMetricsListener(emitter, (LSCoreManagerWrapper) l));
        }
    }

    @Override
    public Observable2 getMetricsObservable() {
        return this.metricsObservable;
    }

    public static Unit2 resetMetricsListener(ComponentHost componentHost) {
        LogHelper.LOGGER.info("EventListenerProfiler", "reset MetricsListener");
        componentHost.postAndAddToDispose(l -> {
            return clearMetricsListener((LSCoreManagerWrapper) l);
        });
        return Unit2.INSTANCE;
    }

    public static Unit2 clearMetricsListener(LSCoreManagerWrapper postAndAddToDispose) {
        Checks.checkNotNullParameter(postAndAddToDispose, "$this$postAndAddToDispose");
        postAndAddToDispose.setMetricsListener(null);
        return Unit2.INSTANCE;
    }

    public static Unit2 setMetricsListener(CreateEmitter emitter, LSCoreManagerWrapper postAndAddToDispose) {
        Checks.checkNotNullParameter(postAndAddToDispose, "$this$postAndAddToDispose");
        LogHelper.LOGGER.info("EventListenerProfiler", "set MetricsListener");
        postAndAddToDispose.setMetricsListener(new EmittingMetricsListener(emitter));
        return Unit2.INSTANCE;
    }
}
