package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// Transforms the layers a lens session renders: applies its input at once or when subscribed, and
// tells when it is ready. One that changes nothing passes its input on as applied, at once.
public interface LayerTransformer {
    default Observable2 observeReady(long duration, TimeUnit timeUnit) {
        return EmptyMaybe.EMPTY;
    }

    default Object apply(Object input) {
        return input;
    }

    default Object applyRequest(TransformInput input) {
        return apply(input);
    }

    // On each subscription: [onStarted], then apply, then [onFinished] and the stream get the result.
    default ValueStream applyAsync(Object input, Action onStarted, Consumer3 onFinished) {
        return new ValueStream() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                onStarted.invoke();
                Object result = apply(input);
                onFinished.invoke(result);
                observer.onSuccess(result);
            }
        };
    }
}
