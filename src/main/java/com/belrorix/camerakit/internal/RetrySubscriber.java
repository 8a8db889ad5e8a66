/*
 * Upstream values become inner subscribers, each with its own queue, and one drain loop empties
 * those queues. The AtomicInteger this class extends counts drain calls, so only one thread emits
 * at a time, and any call missed during a pass makes the loop run again. Upstream is first asked
 * for maxConcurrency items and then for one more each time an inner finishes, which caps how many
 * inners run at once. Each inner asks its publisher for bufferSize values at a time. Errors from
 * either side go into one shared holder, cancel every inner, and end downstream on the next drain.
 */
package com.belrorix.camerakit.internal;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/*
 * Maps each value to a publisher and merges their values, at most maxConcurrency of them at once,
 * never sending downstream more than it requested. Ends when the source and all inner publishers
 * have completed, or at the first error.
 */
public final class RetrySubscriber extends AtomicInteger implements Subscriber, Subscription {
    public final Subscriber downstream;
    public final Function mapper;
    public final int maxConcurrency;
    public final int bufferSize;
    /**
     * Outstanding downstream demand: request adds to it, and drain subtracts what it emitted.
     */
    public final AtomicLong requested = new AtomicLong();
    public final AtomicErrorHolder errors = new AtomicErrorHolder();
    /**
     * A copy-on-write list lets drain iterate while onNext adds new inners from another thread.
     */
    public final CopyOnWriteArrayList<Inner> inners = new CopyOnWriteArrayList<>();
    public Subscription upstream;
    public volatile boolean done;
    public volatile boolean cancelled;

    public RetrySubscriber(Subscriber downstream, Function mapper, int maxConcurrency, int bufferSize) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    final class Inner implements Subscriber {
        final Queue<Object> queue = new ConcurrentLinkedQueue<>();
        volatile Subscription subscription;
        volatile boolean finished;
        /**
         * Values forwarded from this inner since its last batch request; only drain changes it.
         */
        int consumed;

        @Override
        public void onSubscribe(Subscription subscription) {
            this.subscription = subscription;
            // Asks for a first batch of bufferSize values; drain asks for the next batch after
            // forwarding that many.
            subscription.request(RetrySubscriber.this.bufferSize);
        }

        @Override
        public void onNext(Object value) {
            this.queue.offer(value);
            drain();
        }

        @Override
        public void onError(Throwable error) {
            // Only when the holder accepts the error does this inner finish, cancel every inner
            // and let drain pass the error on.
            if (RetrySubscriber.this.errors.tryAddThrowable(error)) {
                this.finished = true;
                cancelAll();
                drain();
            }
        }

        @Override
        public void onComplete() {
            this.finished = true;
            drain();
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Unbounded concurrency asks for everything; otherwise it asks for one upstream value
            // per slot, e.g. 4 for maxConcurrency 4, and drain tops this up as inners finish.
            subscription.request(this.maxConcurrency == Integer.MAX_VALUE ? Long.MAX_VALUE : this.maxConcurrency);
        }
    }

    @Override
    public void onNext(Object value) {
        if (this.done) {
            return;
        }
        Publisher publisher;
        try {
            publisher = (Publisher) java.util.Objects.requireNonNull(this.mapper.apply(value), "The mapper returned a null Publisher");
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            // Upstream is cancelled before the error path runs, so no further values arrive.
            this.upstream.cancel();
            onError(th);
            return;
        }
        Inner inner = new Inner();
        // The inner is listed before it subscribes, so values it receives during subscribe can
        // already be drained.
        this.inners.add(inner);
        publisher.subscribe(inner);
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            // After completion or an earlier error, a late error goes to the global handler
            // instead of downstream.
            RxJavaPlugins.onError(error);
            return;
        }
        if (this.errors.tryAddThrowable(error)) {
            this.done = true;
            cancelAll();
            drain();
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            // Completion only marks done; downstream completes in drain once every inner has
            // emptied.
            this.done = true;
            drain();
        }
    }

    @Override
    public void request(long count) {
        // Requests of zero or less are ignored.
        if (count > 0) {
            BackpressureUtils.addRequested(this.requested, count);
            drain();
        }
    }

    @Override
    public void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            cancelAll();
        }
    }

    void cancelAll() {
        for (Inner inner : this.inners) {
            Subscription subscription = inner.subscription;
            if (subscription != null) {
                subscription.cancel();
            }
        }
    }

    void drain() {
        // Only the caller that raises the count from 0 runs the loop; any other caller just bumps
        // it so the running loop goes round again.
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        for (;;) {
            if (this.cancelled) {
                return;
            }
            // A pending error wins over queued values: upstream is cancelled, inners are dropped,
            // and downstream gets the error.
            if (this.errors.get() != null) {
                this.upstream.cancel();
                this.inners.clear();
                this.errors.tryTerminateSubscriber(this.downstream);
                return;
            }
            long demand = this.requested.get();
            long emitted = 0;
            for (Inner inner : this.inners) {
                Object value;
                // Inners are served in list order, so an early inner can use all the demand: with
                // demand 3 and 5 values queued in the first inner, 3 come from it and none from
                // the later inners.
                while (emitted != demand && (value = inner.queue.poll()) != null) {
                    this.downstream.onNext(value);
                    emitted++;
                    // Batches are refilled: with bufferSize 16, the 16th value forwarded from an
                    // inner requests 16 more from its publisher.
                    if (++inner.consumed == this.bufferSize) {
                        inner.consumed = 0;
                        inner.subscription.request(this.bufferSize);
                    }
                }
                // A finished inner leaves only once its queue is empty, and it frees its slot by
                // asking upstream for one more value unless concurrency is unbounded or upstream
                // is done.
                if (inner.finished && inner.queue.isEmpty()) {
                    this.inners.remove(inner);
                    if (this.maxConcurrency != Integer.MAX_VALUE && !this.done) {
                        this.upstream.request(1);
                    }
                }
            }
            if (emitted != 0) {
                // The emitted count is taken off requested, so the next pass starts from the
                // demand that remains.
                BackpressureUtils.produced(this.requested, emitted);
            }
            // Downstream ends only when upstream is done and no inner remains.
            if (this.done && this.inners.isEmpty()) {
                this.errors.tryTerminateSubscriber(this.downstream);
                return;
            }
            // Takes off the passes handled; a nonzero result means drain was called again
            // meanwhile, so the loop runs once more.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
