/*
 * Serializes onNext, onError and onComplete calls that may come from several threads, so the
 * downstream subscriber sees them one at a time. A thread that finds emitting false claims it
 * under the lock and delivers directly. After an onNext delivery it drains, through emitLoop,
 * whatever other threads queued in the NotificationBuffer meanwhile; threads that find emitting
 * true only queue. The volatile done flag lets calls after termination skip the lock. request and
 * cancel go straight to upstream, so onSubscribe must run before either.
 */
package com.belrorix.camerakit.internal;

public final class SerializedSubscriber2 implements Subscriber, Subscription {
    /**
     * Stays null until onSubscribe succeeds; request and cancel throw NullPointerException before
     * then.
     */
    public Subscription upstream;
    /**
     * Read and written only inside synchronized (this); true while some thread owns delivery to
     * downstream.
     */
    public boolean emitting;
    /**
     * Null whenever nothing is pending; producers create it lazily and emitLoop detaches it whole.
     */
    public NotificationBuffer queue;
    public volatile boolean done;
    public final Subscriber downstream;

    public SerializedSubscriber2(Subscriber downstreamSubscriber) {
        this.downstream = downstreamSubscriber;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // upstream is stored and downstream subscribed only when validate accepts; downstream
        // receives this object, so its request and cancel pass through here.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    // Delivers buffered notifications until the buffer is empty or accept returns true.
    public final void emitLoop() {
        NotificationBuffer notificationBuffer;
        do {
            // The buffer is detached under the lock so producers start a fresh one rather than
            // appending to the one being drained.
            synchronized (this) {
                notificationBuffer = this.queue;
                if (notificationBuffer == null) {
                    // Clearing emitting in the same locked block as the null check means no
                    // producer can queue after the check and be left undelivered.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!notificationBuffer.accept(this.downstream));
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onError(Throwable error) {
        // After termination, errors go to RxJavaPlugins instead of downstream.
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        // Stays true if another thread terminated between the volatile check and the lock.
        boolean lateError = true;
        synchronized (this) {
            if (!this.done) {
                if (this.emitting) {
                    // Another thread is emitting; it will deliver the queued error.
                    this.done = true;
                    NotificationBuffer notificationBuffer = this.queue;
                    if (notificationBuffer == null) {
                        notificationBuffer = new NotificationBuffer();
                        this.queue = notificationBuffer;
                    }
                    notificationBuffer.head[0] = new NotificationError(error);
                    return;
                }
                // emitting is never cleared after this, so any later call queues nothing and
                // returns at the done check.
                this.done = true;
                this.emitting = true;
                lateError = false;
            }
        }
        if (lateError) {
            RxJavaPlugins.onError(error);
        } else {
            // Called outside the lock so downstream code cannot block other producers.
            this.downstream.onError(error);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (!this.done) {
            // A null value cancels upstream and is turned into a NullPointerException error.
            if (value == null) {
                this.upstream.cancel();
                Terminated terminated = TerminationHelper.TERMINATED;
                onError(new NullPointerException("onNext called with a null value.".concat(" Null values are generally not allowed in 3.x operators and sources.")));
                return;
            }
            synchronized (this) {
                // Rechecked under the lock because the volatile read above may be stale.
                if (this.done) {
                    return;
                }
                if (this.emitting) {
                    NotificationBuffer notificationBuffer = this.queue;
                    if (notificationBuffer == null) {
                        notificationBuffer = new NotificationBuffer();
                        this.queue = notificationBuffer;
                    }
                    notificationBuffer.add(value);
                    return;
                }
                this.emitting = true;
            }
            // Delivery happens outside the lock; e.g. thread A delivers x while thread B queues y,
            // then A's emitLoop delivers y and clears emitting.
            this.downstream.onNext(value);
            emitLoop();
        }
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                // The completion marker is queued behind any pending values so it arrives after
                // them.
                if (this.emitting) {
                    NotificationBuffer notificationBuffer = this.queue;
                    if (notificationBuffer == null) {
                        notificationBuffer = new NotificationBuffer();
                        this.queue = notificationBuffer;
                    }
                    notificationBuffer.add(NotificationLite.COMPLETE);
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
            this.downstream.onComplete();
        }
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }
}
