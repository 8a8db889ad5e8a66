/*
 * Operator that wraps each downstream observer in a DisposeAwareObserver carrying the given
 * consumer and dispose action, then subscribes that wrapper to the upstream source.
 */
package com.belrorix.camerakit.internal;

public final class ObservableSourceAdapter extends ForwardingSource {

    public final Consumer2 consumer2;
    public final Action buffer2;


    public ObservableSourceAdapter(Observable2 source, Consumer2 consumer2, Action buffer2) {
        super(source);
        this.consumer2 = consumer2;
        this.buffer2 = buffer2;
    }


    @Override
    public final void subscribeActual(Observer observer) {
        // A new wrapper is built for every subscription, so observers share no per-subscription
        // state.
        source.subscribe(new DisposeAwareObserver(observer, this.consumer2, this.buffer2));
    }
}
