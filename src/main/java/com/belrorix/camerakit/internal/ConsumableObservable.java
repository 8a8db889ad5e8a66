package com.belrorix.camerakit.internal;

// Runs its source for each subscriber, which completes through the emitter it is handed.
public final class ConsumableObservable extends ObservableFactory {
    public final CompletionSource source;

    public ConsumableObservable(CompletionSource source) {
        this.source = source;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        DefaultCompletionEmitter emitter = new DefaultCompletionEmitter(subscriber);
        subscriber.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            emitter.onError(th);
        }
    }
}
