package com.belrorix.camerakit.internal;

// A stream of lens requests, or of what is made of them.
public abstract class RequestStream extends Single {

    // The values of the streams [mapper] makes of each value, as they come; disposing stops all.
    public final RequestStream transform(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        return of(new MergeMapStream(this, mapper));
    }

    // The values of [source], as a request stream.
    static RequestStream of(Observable2 source) {
        return new RequestStream() {
            @Override
            public void subscribeActual(Observer observer) {
                source.subscribe(observer);
            }
        };
    }
}
