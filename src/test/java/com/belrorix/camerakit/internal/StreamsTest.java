/*
 * Unit tests for this package's stream plumbing: demand arithmetic, error collection, caching,
 * debounce, distinct, retry with backoff, timed windows, combineLatest, the Maybe operators,
 * lazily built disposables, merging, and the sharing and replay operators. Most tests drive an
 * operator by hand. They call onSubscribe and onNext directly, or keep the observer a source was
 * handed (ManualSource, ManualPublisher, the source helper) and push signals through it, then read
 * what RecordingObserver collected. Timed operators run on TestScheduler, so a delay passes only
 * when advanceTimeBy moves the clock. The signals and run helpers subscribe a recorder and return
 * the list it fills.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;

public class StreamsTest {
    @Test
    public void requestedCountsAddUpToTheCap() {
        // addCap saturates: MAX_VALUE - 1 plus 5 would overflow, so the sum is pinned at
        // Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, BackpressureUtils.addCap(Long.MAX_VALUE - 1, 5));
        AtomicLong requested = new AtomicLong(3);
        // addRequested returns the count from before the addition: it returns 3 and stores 3 + 4 =
        // 7.
        assertEquals(3, BackpressureUtils.addRequested(requested, 4));
        assertEquals(7, requested.get());
        // Adding MAX_VALUE to 7 caps the count at MAX_VALUE, the unbounded value checked next.
        BackpressureUtils.addRequested(requested, Long.MAX_VALUE);
        assertEquals(Long.MAX_VALUE, requested.get());
        // Unbounded demand is never decremented.
        BackpressureUtils.produced(requested, 10);
        assertEquals(Long.MAX_VALUE, requested.get());
        // Long.MIN_VALUE marks a cancelled count: addRequested leaves it as it is and returns it.
        AtomicLong cancelled = new AtomicLong(Long.MIN_VALUE);
        assertEquals(Long.MIN_VALUE, BackpressureUtils.addRequested(cancelled, 1));
        assertEquals(Long.MIN_VALUE, cancelled.get());
        AtomicLong bounded = new AtomicLong(5);
        BackpressureUtils.produced(bounded, 2);
        assertEquals(3, bounded.get());
        // Producing 9 against a count of 3 stops at zero rather than going negative.
        BackpressureUtils.produced(bounded, 9);
        assertEquals(0, bounded.get());
    }

    @Test
    public void errorHolderCombinesErrorsAndTerminatesOnce() {
        AtomicErrorHolder holder = new AtomicErrorHolder();
        IllegalStateException first = new IllegalStateException("a");
        IllegalArgumentException second = new IllegalArgumentException("b");
        // Both errors are accepted while the holder has not terminated.
        assertTrue(holder.tryAddThrowable(first));
        assertTrue(holder.tryAddThrowable(second));
        RecordingObserver observer = new RecordingObserver();
        // The second call has no effect; the observer gets one CompositeFailure that lists both
        // errors in the order they were added.
        holder.tryTerminateObserver(observer);
        holder.tryTerminateObserver(observer);
        assertEquals(1, observer.errors.size());
        assertEquals(Arrays.asList(first, second), ((CompositeFailure) observer.errors.get(0)).exceptions);
        // Once terminated, the holder refuses any further error.
        assertFalse(holder.tryAddThrowable(new RuntimeException("late")));

        // With no error collected, termination signals completion instead.
        AtomicErrorHolder clean = new AtomicErrorHolder();
        RecordingObserver completed = new RecordingObserver();
        clean.tryTerminateObserver(completed);
        assertEquals(1, completed.completions);
        assertTrue(completed.errors.isEmpty());
    }

    @Test
    public void cachingStreamSubscribesOnceAndReplays() {
        AtomicInteger subscriptions = new AtomicInteger();
        SingleObserver[] upstream = new SingleObserver[1];
        // Counts upstream subscriptions and keeps the observer it is handed, so the test can emit
        // to it later.
        ValueStream source = new ValueStream() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                subscriptions.incrementAndGet();
                upstream[0] = observer;
            }
        };
        CachingValueStream cache = new CachingValueStream(source);
        RecordingObserver early = new RecordingObserver();
        RecordingObserver leaving = new RecordingObserver();
        cache.subscribe(early);
        cache.subscribe(leaving);
        // The leaving subscriber disposes before any value arrives, so it gets nothing.
        leaving.upstream.dispose();
        // upstream[0] is the cache's own observer, set by its single upstream subscription.
        upstream[0].onSuccess("v");
        RecordingObserver late = new RecordingObserver();
        // A subscriber that arrives after the success gets the stored value without a new upstream
        // subscription.
        cache.subscribe(late);
        assertEquals(1, subscriptions.get());
        assertEquals(Arrays.asList("v"), early.values);
        assertTrue(leaving.values.isEmpty());
        assertEquals(Arrays.asList("v"), late.values);

        // This source fails during subscribe and builds a new exception on each call, so
        // assertSame below shows that the second subscriber got the cached error.
        CachingValueStream failing = new CachingValueStream(new ValueStream() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                observer.onError(new IllegalStateException("boom"));
            }
        });
        RecordingObserver first = new RecordingObserver();
        RecordingObserver second = new RecordingObserver();
        failing.subscribe(first);
        failing.subscribe(second);
        assertEquals("boom", first.errors.get(0).getMessage());
        assertSame(first.errors.get(0), second.errors.get(0));
    }

    @Test
    public void debounceEmitsOnlyTheLastValueOfABurst() {
        TestScheduler scheduler = new TestScheduler();
        RecordingObserver observer = new RecordingObserver();
        // A 100 ms window on a worker of the test scheduler.
        DebounceSubscriber debounce = new DebounceSubscriber(observer, 100, TimeUnit.MILLISECONDS, scheduler.createWorker());
        debounce.onSubscribe(EmptyDisposable.INSTANCE);
        debounce.onNext(1);
        scheduler.advanceTimeBy(50, TimeUnit.MILLISECONDS);
        // The 2 at t = 50 restarts the window, so nothing is due at 149 ms and only 2 is emitted
        // at 150 ms.
        debounce.onNext(2);
        scheduler.advanceTimeBy(99, TimeUnit.MILLISECONDS);
        assertTrue(observer.values.isEmpty());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(2), observer.values);
        debounce.onNext(3);
        // The pending 3 is still delivered, and completion reaches the observer once.
        debounce.onComplete();
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(2, 3), observer.values);
        assertEquals(1, observer.completions);
    }

    @Test
    public void distinctByKeyDropsRepeatsAndForgetsOnTermination() {
        RecordingObserver observer = new RecordingObserver();
        // The set is passed in so the test can check that termination clears it.
        HashSet<Object> seen = new HashSet<>();
        DistinctKeySubscriber distinct = new DistinctKeySubscriber(observer, seen);
        distinct.onSubscribe(EmptyDisposable.INSTANCE);
        for (Object value : new Object[]{"a", "b", "a", "c", "b"}) {
            distinct.onNext(value);
        }
        // Repeats are dropped, and values keep the order in which they were first seen.
        assertEquals(Arrays.asList("a", "b", "c"), observer.values);
        distinct.onComplete();
        // The second onComplete is ignored.
        distinct.onComplete();
        assertEquals(1, observer.completions);
        assertTrue(seen.isEmpty());
    }

    /**
     * The subscriber never calls request. The list is returned while the subscription stays live,
     * so signals that arrive later, as time advances, still land in it.
     */
    private static List<Object> signals(Object publisher) {
        List<Object> signals = new ArrayList<>();
        ((Publisher) publisher).subscribe(new Subscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {}

            @Override
            public void onNext(Object value) {
                signals.add(value);
            }

            @Override
            public void onError(Throwable error) {
                signals.add(error);
            }

            @Override
            public void onComplete() {
                signals.add("done");
            }
        });
        return signals;
    }

    @Test
    public void retryBacksOffExponentiallyUpToTheCapThenFails() {
        TestScheduler scheduler = new TestScheduler();
        // Three retries with the exponent capped at 2, and only IOException is retried.
        RetryConfig config = new RetryConfig(3, 2, new RetryPredicate(error -> error instanceof java.io.IOException), scheduler);
        RetryWithBackoff retry = new RetryWithBackoff(config, new AtomicBoolean());
        java.io.IOException failure = new java.io.IOException("offline");
        // Attempts 1, 2 and 3 wait 2^1, 2^2 and (capped at exponent 2) 2^2 seconds.
        for (long wait : new long[]{2000, 4000, 4000}) {
            // Each accepted failure gives a publisher that waits out the backoff, then emits 0L
            // and completes.
            List<Object> next = signals(retry.apply(failure));
            scheduler.advanceTimeBy(wait - 1, TimeUnit.MILLISECONDS);
            assertTrue(next.isEmpty());
            scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
            assertEquals(Arrays.asList(0L, "done"), next);
        }
        // A fourth failure, past the three retries, gives a publisher whose only signal is the
        // failure itself.
        assertEquals(Arrays.asList(failure), signals(retry.apply(failure)));
        IllegalStateException other = new IllegalStateException();
        // With no retries allowed and an error the predicate rejects, the error is passed straight
        // on.
        RetryWithBackoff fresh = new RetryWithBackoff(new RetryConfig(0, 4, config.retryPredicate, scheduler), new AtomicBoolean());
        assertEquals(Arrays.asList(other), signals(fresh.apply(other)));
        // When the flag is already true, the returned publisher signals nothing at all.
        RetryWithBackoff disposed = new RetryWithBackoff(new RetryConfig(0, 4, config.retryPredicate, scheduler), new AtomicBoolean(true));
        assertTrue(signals(disposed.apply(other)).isEmpty());
    }

    @Test
    public void timeoutWindowsDrainTheAccumulatorEveryPeriod() {
        TestScheduler scheduler = new TestScheduler();
        // Five-second windows, timed by a TimerSource on the test scheduler.
        TimeoutMapper mapper = new TimeoutMapper(5, TimeUnit.SECONDS, new TimerSource(new Scheduler(scheduler)));
        Accumulator accumulator = new Accumulator();
        RecordingObserver observer = new RecordingObserver();
        ((Observable2) mapper.apply(accumulator)).subscribe(observer);
        accumulator.items.add("a");
        accumulator.items.add("b");
        scheduler.advanceTimeBy(4, TimeUnit.SECONDS);
        assertTrue(observer.values.isEmpty());
        // At 5 s the first window emits [a, b] and empties the accumulator, so the next window
        // holds only c.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        accumulator.items.add("c");
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("c")), observer.values);
        // After disposal the next period emits nothing.
        observer.upstream.dispose();
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        assertEquals(2, observer.values.size());
    }

    /**
     * Keeps the observer it is given, so the test can push values and ends to it by hand.
     */
    private static final class ManualSource extends Observable2 {
        Observer observer;

        @Override
        public void subscribeActual(Observer observer) {
            this.observer = observer;
            observer.onSubscribe(EmptyDisposable.INSTANCE);
        }
    }

    @Test
    public void combineLatestWaitsForEverySourceThenCombinesEachChange() {
        ManualSource left = new ManualSource();
        ManualSource right = new ManualSource();
        RecordingObserver observer = new RecordingObserver();
        // The combiner joins the latest value of each source with Arrays.toString.
        Observable2.combineLatest(values -> Arrays.toString((Object[]) values), left, right).subscribe(observer);
        left.observer.onNext("a");
        assertTrue(observer.values.isEmpty());
        // Once both sources have a value, each change gives a combination: "[a, 1]", then "[b, 1]"
        // with the left side changed.
        right.observer.onNext(1);
        left.observer.onNext("b");
        // A source that ends after it has emitted keeps its last value, and the combination goes
        // on until every source completes.
        right.observer.onComplete();
        assertEquals(Arrays.asList("[a, 1]", "[b, 1]"), observer.values);
        left.observer.onComplete();
        assertEquals(1, observer.completions);

        ManualSource empty = new ManualSource();
        ManualSource other = new ManualSource();
        RecordingObserver ended = new RecordingObserver();
        Observable2.combineLatest(values -> values, empty, other).subscribe(ended);
        // A source that completes without a value ends the combination at once.
        empty.observer.onComplete();
        assertEquals(1, ended.completions);
        ManualSource failing = new ManualSource();
        RecordingObserver failed = new RecordingObserver();
        // An error from any source ends the combination with that error.
        Observable2.combineLatest(values -> values, failing, new ManualSource()).subscribe(failed);
        failing.observer.onError(new IllegalStateException("x"));
        assertEquals("x", failed.errors.get(0).getMessage());
    }

    /**
     * Records a success value, an error's message or "empty" for completion.
     */
    private static final class MaybeRecorder implements MaybeStreamObserver {
        final List<Object> signals = new ArrayList<>();

        @Override
        public void onSubscribe(Disposable disposable) {}

        @Override
        public void onSuccess(Object value) {
            signals.add(value);
        }

        @Override
        public void onError(Throwable error) {
            signals.add(error.getMessage());
        }

        @Override
        public void onComplete() {
            signals.add("empty");
        }
    }

    /**
     * Reads the list straight after subscribing, so it sees only signals given during subscribe.
     */
    private static List<Object> run(MaybeStream stream) {
        MaybeRecorder recorder = new MaybeRecorder();
        stream.subscribe(recorder);
        return recorder.signals;
    }

    @Test
    public void maybeStreamOperatorsGiveOneSignal() {
        MaybeStream three = MaybeStream.just(3);
        assertEquals(Arrays.asList(6), run(three.map(value -> (Integer) value * 2)));
        // A rejected value turns the success into an empty completion.
        assertEquals(Arrays.asList("empty"), run(three.filter(value -> (Integer) value > 5)));
        // startWith supplies 7 because the filtered stream is empty.
        assertEquals(Arrays.asList(7), run(new FilterMaybeStream(three, value -> false).startWith(7)));
        // A mapper that throws becomes an error signal carrying its message.
        assertEquals(Arrays.asList("mapper"), run(three.map(value -> {
            throw new IllegalStateException("mapper");
        })));
        assertEquals(Arrays.asList("[3]"), run(three.flatMap(value -> MaybeStream.just("[" + value + "]"))));
        AtomicInteger supplied = new AtomicInteger();
        // defer calls the supplier again for each subscription, so the runs see 1 and then 2.
        MaybeStream deferred = MaybeStream.defer(() -> MaybeStream.just(supplied.incrementAndGet()));
        assertEquals(Arrays.asList(1), run(deferred));
        assertEquals(Arrays.asList(2), run(deferred));
        assertEquals(Arrays.asList("nope"), run(MaybeStream.error(new IllegalStateException("nope")).doOnSuccess(value -> fail())));
        List<Object> seen = new ArrayList<>();
        // After the success the returned handle reports disposed, and the completion action is not
        // run ("done" is absent).
        Disposable subscription = three.subscribe(new ArchiveSuccessConsumer(null, null) {
            @Override
            public void accept(Object value) {
                seen.add(value);
            }
        }, new ArchiveErrorConsumer(null) {
            @Override
            public void accept(Object error) {
                seen.add(error);
            }
        }, () -> seen.add("done"));
        assertEquals(Arrays.asList(3), seen);
        assertTrue(subscription.isDisposed());
    }

    @Test
    public void lazyDisposableFactoryBuildsItsStreamOnceAndEachHandleCancels() {
        AtomicInteger built = new AtomicInteger();
        List<Disposable> upstreams = new ArrayList<>();
        // The Lazy counts each time the EventStream is built.
        LazyDisposableFactory factory = new LazyDisposableFactory(new Lazy(() -> {
            built.incrementAndGet();
            return new EventStream() {
                @Override
                public void subscribeActual(Observer observer) {
                    // Each subscription gets its own ActionDisposable, listed in the order of
                    // subscription.
                    ActionDisposable upstream = new ActionDisposable(() -> Unit2.INSTANCE);
                    upstreams.add(upstream);
                    observer.onSubscribe(upstream);
                }
            };
        }));
        assertEquals(0, built.get());
        Disposable first = factory.createDisposable();
        Disposable second = factory.createDisposable();
        // Two handles share one build.
        assertEquals(1, built.get());
        first.dispose();
        assertTrue(upstreams.get(0).isDisposed());
        // Disposing a handle cancels only its own upstream subscription.
        assertFalse(upstreams.get(1).isDisposed());
        second.dispose();
        assertTrue(upstreams.get(1).isDisposed());
    }

    @Test
    public void mergedSingleValuesArriveAsTheyCompleteAndEndWithTheLast() {
        List<SingleObserver> inners = new ArrayList<>();
        RecordingObserver observer = new RecordingObserver();
        // Each main value is mapped to a ValueStream that keeps its inner observer.
        SampleMain merge = new SampleMain(observer, value -> new ValueStream() {
            @Override
            public void subscribeActual(SingleObserver inner) {
                inner.onSubscribe(EmptyDisposable.INSTANCE);
                inners.add(inner);
            }
        });
        merge.onSubscribe(EmptyDisposable.INSTANCE);
        merge.onNext("a");
        merge.onNext("b");
        // The main stream completes while both inner streams are pending, so downstream does not
        // complete yet.
        merge.onComplete();
        // The inner streams finish out of order, and B arrives first.
        inners.get(1).onSuccess("B");
        assertEquals(Arrays.asList("B"), observer.values);
        assertEquals(0, observer.completions);
        inners.get(0).onSuccess("A");
        assertEquals(Arrays.asList("B", "A"), observer.values);
        // Completion follows the last inner success.
        assertEquals(1, observer.completions);

        RecordingObserver failing = new RecordingObserver();
        List<SingleObserver> others = new ArrayList<>();
        SampleMain failed = new SampleMain(failing, value -> new ValueStream() {
            @Override
            public void subscribeActual(SingleObserver inner) {
                inner.onSubscribe(EmptyDisposable.INSTANCE);
                others.add(inner);
            }
        });
        failed.onSubscribe(EmptyDisposable.INSTANCE);
        failed.onNext(1);
        failed.onNext(2);
        // An inner error ends the merge with that error, and the other inner's later success is
        // dropped.
        others.get(0).onError(new IllegalStateException("inner"));
        others.get(1).onSuccess("late");
        assertEquals("inner", failing.errors.get(0).getMessage());
        assertTrue(failing.values.isEmpty());
    }

    /**
     * Keeps its subscriber and sums every request made; cancel does nothing.
     */
    private static final class ManualPublisher extends AbstractPublisher {
        Subscriber subscriber;
        long requested;

        @Override
        public void subscribeActual(Subscriber subscriber) {
            this.subscriber = subscriber;
            subscriber.onSubscribe(new Subscription() {
                @Override
                public void request(long count) {
                    requested += count;
                }

                @Override
                public void cancel() {}
            });
        }
    }

    @Test
    public void cacheGivesALateSubscriberItsStartAndOlderValuesBeforeNewOnes() throws Exception {
        ManualPublisher source = new ManualPublisher();
        AbstractPublisher cached = source.cache();
        // The first subscriber connects the cache to the source.
        signals(cached);
        source.subscriber.onNext("a");
        List<Object> late = new CopyOnWriteArrayList<>();
        // Pushes "b" from another thread while the late subscriber is still in onSubscribe.
        Thread emitter = new Thread(() -> source.subscriber.onNext("b"));
        cached.subscribe(new Subscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {
                // The source goes on, on another thread, while this subscriber starts.
                emitter.start();
                try {
                    // join(300) waits at most 300 ms, so onSubscribe goes on even if the emitter
                    // has not finished.
                    emitter.join(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                late.add("subscribed");
            }

            @Override
            public void onNext(Object value) {
                late.add(value);
            }

            @Override
            public void onError(Throwable error) {
                late.add(error);
            }

            @Override
            public void onComplete() {
                late.add("done");
            }
        });
        // Waits for the emitter before the order is checked.
        emitter.join();
        // The late subscriber sees its start first, then the older "a", then "b".
        assertEquals(Arrays.asList("subscribed", "a", "b"), late);
    }

    @Test
    public void mergeHonoursDemandAndConcurrency() {
        ManualPublisher source = new ManualPublisher();
        List<ManualPublisher> inners = new ArrayList<>();
        Function mapper = value -> {
            ManualPublisher inner = new ManualPublisher();
            inners.add(inner);
            return inner;
        };
        RecordingObserver received = new RecordingObserver();
        new RetryOperator(source, mapper, 1, 16).subscribe(received);
        // One inner publisher at a time.
        assertEquals(1, source.requested);
        source.subscriber.onNext("x");
        inners.get(0).subscriber.onNext(1);
        inners.get(0).subscriber.onNext(2);
        // The downstream has requested nothing yet, so inner values are held back.
        assertTrue(received.values.isEmpty());
        // A request for one delivers only 1, and 2 stays queued.
        received.subscription.request(1);
        assertEquals(Arrays.asList(1), received.values);
        inners.get(0).subscriber.onComplete();
        // The inner has completed, but 2 is still undelivered, so the source is not asked for
        // more.
        assertEquals(1, source.requested);
        received.subscription.request(5);
        // The request for five delivers 2, and with the inner drained the source is asked for one
        // more value.
        assertEquals(2, source.requested);
        source.subscriber.onNext("y");
        // The source ends before the second inner, so completion waits for that inner.
        source.subscriber.onComplete();
        inners.get(1).subscriber.onNext(3);
        inners.get(1).subscriber.onComplete();
        assertEquals(Arrays.asList(1, 2, 3), received.values);
        assertEquals(1, received.completions);
        assertTrue(received.errors.isEmpty());
    }

    // Sources that emit on subscribe or hold their observer, for the sharing operators.
    private static Observable2 source(AtomicInteger subscriptions, List<Observer> held, boolean completes) {
        // With completes set, the source emits "x" and completes during subscribe; either way it
        // counts the subscription and holds the observer.
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                subscriptions.incrementAndGet();
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                held.add(observer);
                if (completes) {
                    observer.onNext("x");
                    observer.onComplete();
                }
            }
        };
    }

    @Test
    public void sharingOperatorsConnectForTheObserversThereAndReplayInOrder() {
        // share: a subscriber after the source ended connects again.
        AtomicInteger shareSubscriptions = new AtomicInteger();
        Single shared = source(shareSubscriptions, new ArrayList<>(), true).share();
        // The first subscriber gets "x" and the end during subscribe, so the source has ended
        // before the next subscriber arrives.
        shared.subscribe(new RecordingObserver());
        RecordingObserver late = new RecordingObserver();
        shared.subscribe(late);
        assertEquals(Arrays.asList("x"), late.values);
        assertEquals(1, late.completions);
        // The late subscriber caused a second upstream subscription.
        assertEquals(2, shareSubscriptions.get());

        // replayLatest: one that leaves in its onSubscribe does not connect; one that arrives while
        // another leaves is connected once.
        AtomicInteger latestSubscriptions = new AtomicInteger();
        List<Observer> upstreams = new ArrayList<>();
        Observable2 latest = source(latestSubscriptions, upstreams, false).replayLatest().refCount();
        RecordingObserver leaving = new RecordingObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposable.dispose();
            }
        };
        latest.subscribe(leaving);
        // An observer that disposes inside onSubscribe causes no upstream subscription.
        assertEquals(0, latestSubscriptions.get());
        RecordingObserver staying = new RecordingObserver();
        // This observer subscribes staying inside its own onSubscribe and then leaves; the source
        // is subscribed once, and staying receives the value.
        latest.subscribe(new RecordingObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                latest.subscribe(staying);
                disposable.dispose();
            }
        });
        assertEquals(1, latestSubscriptions.get());
        upstreams.get(0).onNext("v");
        assertEquals(Arrays.asList("v"), staying.values);

        // replay: older values first, and one end, for an observer that subscribes as the source
        // goes on.
        List<Observer> replayed = new ArrayList<>();
        ReplayObservable replay = source(new AtomicInteger(), replayed, false).replay();
        replay.subscribe(new RecordingObserver());
        replayed.get(0).onNext("a");
        RecordingObserver second = new RecordingObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The source emits "b" and completes while the second observer is still
                // subscribing.
                replayed.get(0).onNext("b");
                replayed.get(0).onComplete();
            }
        };
        replay.subscribe(second);
        // The second observer gets "a", then "b", then a single completion.
        assertEquals(Arrays.asList("a", "b"), second.values);
        assertEquals(1, second.completions);
    }
}
