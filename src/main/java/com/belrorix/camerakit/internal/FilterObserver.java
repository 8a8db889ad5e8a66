/*
 * Tests each pushed value and passes on only accepted ones. A predicate that throws cancels the
 * upstream and ends the stream with that error.
 */
package com.belrorix.camerakit.internal;

// Passes on only the values the predicate accepts; a failing predicate ends the stream with an error.
public final class FilterObserver extends RelayObserver<Observer> implements Observer {
    public final Predicate predicate;

    public FilterObserver(Observer downstream, Predicate predicate) {
        super(downstream);
        this.predicate = predicate;
    }

    @Override
    public void onNext(Object value) {
        // Values arriving after the stream ended are dropped.
        if (this.done) {
            return;
        }
        boolean accepted;
        try {
            accepted = this.predicate.test(value);
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            // Disposing before onError stops the upstream from sending more values into a stream
            // that has ended.
            this.upstream.dispose();
            onError(th);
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
