/*
 * Subscribes the source through a MaybeRelay whose onComplete is replaced, so an empty completion
 * becomes onSuccess with the default value.
 */
package com.belrorix.camerakit.internal;

// The source's value, or the default when it completes empty.
public final class DefaultValueStream extends MaybeStream {
    public final MaybeStream source;
    public final Object defaultValue;

    public DefaultValueStream(MaybeStream source, Object defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        this.source.subscribe(new MaybeRelay(observer) {
            @Override
            public void onComplete() {
                // An empty source reaches downstream as onSuccess(defaultValue), not as
                // onComplete.
                this.downstream.onSuccess(DefaultValueStream.this.defaultValue);
            }
        });
    }
}
