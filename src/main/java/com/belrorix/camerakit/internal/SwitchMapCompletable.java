/*
 * SwitchObserver sits between source and subscriber and is itself the Subscription handed
 * downstream. Each value gets a new InnerWork, swapped into current, so only the newest work can
 * complete the whole. The terminated flag lets at most one of onError, onComplete and
 * innerComplete reach downstream. done records that the source finished, and a null current
 * records that no work is running. request does nothing because no values flow downstream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/*
 * Runs the work the function makes of each value of the source, one at a time: a new value cancels
 * the work of the one before. Completes when the source and the latest work have completed, and
 * fails on the first error.
 */
public final class SwitchMapCompletable extends ObservableFactory {
    public final Observable2 source;
    public final Function function;

    public SwitchMapCompletable(Observable2 source, Function function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        this.source.subscribe(new SwitchObserver(subscriber, this.function));
    }

    static final class SwitchObserver implements Observer, Subscription {
        final Subscriber downstream;
        final Function function;
        final AtomicReference<InnerWork> current = new AtomicReference<>();
        final AtomicBoolean terminated = new AtomicBoolean();
        volatile boolean done;
        Disposable upstream;

        SwitchObserver(Subscriber downstream, Function function) {
            this.downstream = downstream;
            this.function = function;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second upstream, and only the first one is passed on as this
            // subscription.
            if (DisposableHelper2.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            ObservableFactory work = (ObservableFactory) ErrorHandlerPlugins.applyOrFail(this.function, value,
                    "The mapper returned a null CompletableSource", this.upstream, this);
            // A null result leaves this value without work, and the current work keeps running.
            if (work == null) {
                return;
            }
            InnerWork inner = new InnerWork(this);
            // The new inner is swapped in before the old one is cancelled, so a late completion of
            // the old one fails innerComplete's compareAndSet. E.g. with values A then B, A's work
            // is cancelled, and if A completes anyway current holds B, so nothing is sent.
            InnerWork previous = this.current.getAndSet(inner);
            if (previous != null) {
                previous.cancel();
            }
            // After an error or completion has been sent, the new work is not started.
            if (!this.terminated.get()) {
                work.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (this.terminated.compareAndSet(false, true)) {
                cancel();
                this.downstream.onError(error);
            } else {
                RxJavaPlugins.onError(error);
            }
        }

        @Override
        public void onComplete() {
            // done is set before current is read, so an inner completing at the same moment sees
            // it and ends the stream itself.
            this.done = true;
            if (this.current.get() == null && this.terminated.compareAndSet(false, true)) {
                this.downstream.onComplete();
            }
        }

        void innerComplete(InnerWork inner) {
            // Only the inner still held in current can clear it, and completion also needs the
            // source done. E.g. if the source completes while B runs, onComplete sees a non-null
            // current and waits, and B's completion later sends onComplete.
            if (this.current.compareAndSet(inner, null) && this.done && this.terminated.compareAndSet(false, true)) {
                this.downstream.onComplete();
            }
        }

        @Override
        public void request(long count) {}

        @Override
        public void cancel() {
            this.upstream.dispose();
            // getAndSet takes the running work out, so it is cancelled only once even if cancel
            // runs twice.
            InnerWork inner = this.current.getAndSet(null);
            if (inner != null) {
                inner.cancel();
            }
        }
    }

    static final class InnerWork implements Subscriber {
        final SwitchObserver parent;
        final AtomicReference<Subscription> subscription = new AtomicReference<>();
        volatile boolean cancelled;

        InnerWork(SwitchObserver parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // The subscription is stored before cancelled is read, so a cancel racing with
            // onSubscribe is seen by one side or the other.
            this.subscription.set(subscription);
            if (this.cancelled) {
                subscription.cancel();
            }
        }

        @Override
        public void onNext(Object ignored) {}

        @Override
        public void onError(Throwable error) {
            // Errors from cancelled work are dropped, so replaced work cannot fail the stream.
            if (!this.cancelled) {
                this.parent.onError(error);
            }
        }

        @Override
        public void onComplete() {
            // The parent checks identity, so completion of replaced work has no effect.
            this.parent.innerComplete(this);
        }

        void cancel() {
            this.cancelled = true;
            Subscription subscription = this.subscription.get();
            if (subscription != null) {
                subscription.cancel();
            }
        }
    }
}
