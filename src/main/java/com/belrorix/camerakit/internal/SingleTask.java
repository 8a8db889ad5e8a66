package com.belrorix.camerakit.internal;

// A single-value task: runs its action for each subscriber, which gets one value or one error.
public final class SingleTask extends ValueStream {
    public final SingleSubscribeAction action;

    public SingleTask(SingleSubscribeAction action) {
        this.action = action;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        SingleCreateEmitter emitter = new SingleCreateEmitter(observer);
        observer.onSubscribe(emitter);
        try {
            this.action.subscribe(emitter);
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            emitter.onError(th);
        }
    }
}
