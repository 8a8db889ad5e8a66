/*
 * One observer's subscription to a LensesObservable: each query criteria the upstream emits is run
 * against the lens repository, and the lenses it answers reach the observer; a new criteria drops
 * the answer still coming for the one before. The observer completes once the upstream and the
 * answer in flight have both completed. Disposing disposable ends the upstream and the answer in
 * flight.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LensesSubscription implements Observer {
    public final Observer downstream;
    public final LensRepository lensRepository;
    public final AtomicReference upstream = new AtomicReference();
    public final AtomicReference query = new AtomicReference();
    private final AtomicBoolean completed = new AtomicBoolean();
    private volatile boolean done;
    public final Disposable disposable = new Disposable() {
        @Override
        public void dispose() {
            DisposableHelper2.dispose(upstream);
            cancelQuery();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper2.isDisposed((Disposable) upstream.get());
        }
    };

    public LensesSubscription(Observer downstream, LensRepository lensRepository) {
        this.downstream = downstream;
        this.lensRepository = lensRepository;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper2.setOnce(this.upstream, disposable);
    }

    @Override
    public void onNext(Object criteria) {
        cancelQuery();
        this.lensRepository.query((QueryCriteria) criteria).subscribe(new Subscriber() {
            private Subscription subscription;

            @Override
            public void onSubscribe(Subscription subscription) {
                this.subscription = subscription;
                query.set(subscription);
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object lenses) {
                if (query.get() == this.subscription && !disposable.isDisposed()) {
                    downstream.onNext(lenses);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (query.get() == this.subscription) {
                    disposable.dispose();
                    downstream.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (query.compareAndSet(this.subscription, null)) {
                    completeIfIdle();
                }
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        cancelQuery();
        this.downstream.onError(error);
    }

    @Override
    public void onComplete() {
        this.done = true;
        completeIfIdle();
    }

    // Completes once the upstream has completed and no lens answer is still coming.
    private void completeIfIdle() {
        if (this.done && this.query.get() == null && this.completed.compareAndSet(false, true)) {
            this.downstream.onComplete();
        }
    }

    public final void cancelQuery() {
        Subscription previous = (Subscription) this.query.getAndSet(null);
        if (previous != null) {
            previous.cancel();
        }
    }
}
