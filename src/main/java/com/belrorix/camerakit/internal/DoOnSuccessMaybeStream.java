/*
 * Runs a side-effect consumer on a maybe source's success value and then forwards that same value.
 * For each observer it subscribes a relay to the source and overrides only the relay's success
 * path.
 */
package com.belrorix.camerakit.internal;

// Hands the value to the consumer before passing it on; a failing consumer turns it into the error.
public final class DoOnSuccessMaybeStream extends MaybeStream {
    public final MaybeStream source;
    public final Consumer2 consumer;

    public DoOnSuccessMaybeStream(MaybeStream source, Consumer2 consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        this.source.subscribe(new MaybeRelay(observer) {
            @Override
            public void onSuccess(Object value) {
                try {
                    DoOnSuccessMaybeStream.this.consumer.accept(value);
                } catch (Throwable th) {
                    ErrorHandlerPlugins.throwIfFatal(th);
                    // When the consumer throws, the downstream gets that error instead of the
                    // value and never sees onSuccess; fatal errors are rethrown.
                    this.downstream.onError(th);
                    return;
                }
                this.downstream.onSuccess(value);
            }
        });
    }
}
