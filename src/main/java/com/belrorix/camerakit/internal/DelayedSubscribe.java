/*
 * Gives each subscriber its own Accumulator, kept among a core's duration observers for as long as
 * the subscription lasts, and emits it to that subscriber: the accumulator collects the durations
 * of the core's work from then on.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class DelayedSubscribe implements OnSubscribe {
    public final List observers;

    public DelayedSubscribe(List observers) {
        this.observers = observers;
    }

    @Override
    public final void subscribe(CreateEmitter emitter) {
        Accumulator accumulator = new Accumulator();
        if (!emitter.isDisposed()) {
            DisposableHelper2.set(emitter, new ActionDisposable(() -> this.observers.remove(accumulator)));
            this.observers.add(accumulator);
        }
        if (!emitter.isDisposed()) {
            emitter.onNext(accumulator);
        }
    }
}
