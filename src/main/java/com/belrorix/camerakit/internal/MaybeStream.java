/*
 * Base class for a lazily evaluated stream that gives at most one value, an error or completion to
 * each observer that subscribes. Static factories build sources: a fixed value, a deferred
 * supplier, an error or a callback-driven source. Instance operators wrap the receiver in a new
 * stream object and do not subscribe to it. Nothing runs until subscribe is called, and subscribe
 * hands control to subscribeActual, which each subclass implements to send signals to the
 * observer.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public abstract class MaybeStream implements MaybeStreamSource {
    public static CreateObservable create(OnSubscribe onSubscribe) {
        Objects.requireNonNull(onSubscribe, "onSubscribe is null");
        return new CreateObservable(onSubscribe);
    }

    public static SingleValueObservable just(Object item) {
        return new SingleValueObservable(item);
    }

    /**
     * Chains an InstanceOfPredicate filter for CastTarget with a CastFunction stage, so the cast
     * step only sees values that passed the instance check.
     */
    public final MapMaybeStream toFlowable() {
        InstanceOfPredicate isTarget = new InstanceOfPredicate(CastTarget.class);
        FilterMaybeStream filtered = new FilterMaybeStream(this, isTarget);
        CastFunction castToTarget = new CastFunction(CastTarget.class);
        return new MapMaybeStream(filtered, castToTarget);
    }

    public final DerivedStream flatMap(Function mapper) {
        return new FlatMapStream(this, mapper);
    }

    public static DeferredMaybeStream defer(Provider supplier) {
        Objects.requireNonNull(supplier, "supplier is null");
        return new DeferredMaybeStream(supplier);
    }

    public static ErrorMaybeStream error(Throwable e) {
        Objects.requireNonNull(e, "throwable is null");
        return new ErrorMaybeStream(e);
    }

    public final FilterMaybeStream filter(Predicate predicate) {
        return new FilterMaybeStream(this, predicate);
    }

    public final DefaultValueStream startWith(Object value) {
        return new DefaultValueStream(this, value);
    }

    public final DoOnSuccessMaybeStream doOnSuccess(Consumer2 consumer) {
        return new DoOnSuccessMaybeStream(this, consumer);
    }

    public final MapMaybeStream map(Function mapper) {
        return new MapMaybeStream(this, mapper);
    }

    /**
     * Only onComplete is null-checked here. Because of the casts, onSuccess must be an
     * ArchiveSuccessConsumer and onError an ArchiveErrorConsumer. The observer is returned so the
     * caller can dispose the subscription.
     */
    public final Disposable subscribe(Consumer2 onSuccess, Consumer2 onError, Action onComplete) {
        Objects.requireNonNull(onComplete, "onComplete is null");
        CallbackMaybeObserver observer = new CallbackMaybeObserver((ArchiveSuccessConsumer) onSuccess, (ArchiveErrorConsumer) onError, onComplete);
        subscribe(observer);
        return observer;
    }

    /**
     * A NullPointerException from subscribeActual is rethrown unchanged. Any other throwable first
     * goes to ErrorHandlerPlugins.throwIfFatal, then is rethrown as a NullPointerException with
     * the original as its cause, so non-fatal failures all surface as one unchecked type.
     */
    public final void subscribe(MaybeStreamObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException throwable) {
            throw throwable;
        } catch (Throwable throwable) {
            ErrorHandlerPlugins.throwIfFatal(throwable);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(throwable);
            throw npe;
        }
    }

    public final ObserveOnMaybeStream observeOn(TaskScheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObserveOnMaybeStream(this, scheduler);
    }

    public final TimeoutMaybeStream timeout(FallbackSource source) {
        return new TimeoutMaybeStream(this, source);
    }

    /**
     * Each source or operator implements this to send signals to the observer;
     * SingleValueObservable, for instance, calls onSubscribe before onSuccess.
     */
    public abstract void subscribeActual(MaybeStreamObserver observer);
}
