/*
 * Maps a source's single value: each subscriber gets its own relay, which applies the mapper on
 * success and passes errors and completion on unchanged.
 */
package com.belrorix.camerakit.internal;

// The value passed through the mapper; a null or failing mapping becomes the error.
public final class MapMaybeStream extends MaybeStream {
    public final MaybeStream source;
    public final Function mapper;

    public MapMaybeStream(MaybeStream source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        this.source.subscribe(new MaybeRelay(observer) {
            @Override
            public void onSuccess(Object value) {
                Object mapped;
                try {
                    // A null result throws here, so it reaches onError just like a mapper that
                    // throws.
                    mapped = java.util.Objects.requireNonNull(MapMaybeStream.this.mapper.apply(value), "The mapper returned a null item");
                } catch (Throwable th) {
                    ErrorHandlerPlugins.throwIfFatal(th);
                    this.downstream.onError(th);
                    return;
                }
                // Kept outside the try, so a throw from downstream is not reported to it as a
                // mapper error.
                this.downstream.onSuccess(mapped);
            }
        });
    }
}
