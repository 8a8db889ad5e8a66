/*
 * Gives each subscriber its own Accumulator, kept in the shared registry for as long as the
 * subscription lasts and then emitted to that subscriber.
 */
package com.belrorix.camerakit.internal;

public final class SubscriptionRegistrar implements OnSubscribe {
    public final AccumulatorRegistry subscriptions;

    public SubscriptionRegistrar(AccumulatorRegistry registry) {
        this.subscriptions = registry;
    }

    @Override
    public final void subscribe(CreateEmitter observableEmitter) {
        Accumulator accumulator = new Accumulator();
        CreateEmitter emitter = (CreateEmitter) observableEmitter;
        if (!DisposableHelper2.isDisposed((Disposable) emitter.get())) {
            // Removes the accumulator from the registry once the subscription is cancelled
            UnsubscribeAction removal = new UnsubscribeAction(this.subscriptions, accumulator);
            // The removal is attached before the accumulator is added, so a dispose at any later
            // point takes it back out of the registry.
            DisposableHelper2.set(emitter, new ActionDisposable(removal));
            this.subscriptions.accumulators.add(accumulator);
        }
        // Checked again because the subscriber may have disposed while registration ran; in that
        // case nothing is emitted.
        if (!DisposableHelper2.isDisposed((Disposable) emitter.get())) {
            emitter.onNext(accumulator);
        }
    }
}
