package com.belrorix.camerakit.internal;

// Passes on the values the predicate accepts.
public final class FilterObserver extends RelayObserver<Observer> implements Observer {
    public final Predicate predicate;

    public FilterObserver(Observer downstream, Predicate predicate) {
        super(downstream);
        this.predicate = predicate;
    }

    @Override
    public void onNext(Object value) {
        if (this.done) {
            return;
        }
        boolean accepted;
        try {
            accepted = this.predicate.test(value);
        } catch (Throwable error) {
            ErrorHandlerPlugins.throwIfFatal(error);
            this.upstream.dispose();
            onError(error);
            return;
        }
        if (accepted) {
            this.downstream.onNext(value);
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }
}
