package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;

// Streams an input's frame notifications: each emits the input; disposing closes the subscription.
public final class InputFrames {
    private InputFrames() {
    }

    public static Observable2 observe(ImageProcessor.Input input) {
        Checks.checkNotNullParameter(input, "input");
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                Disposable subscription = Closeables.toDisposable(input.subscribeTo(observer::onNext));
                observer.onSubscribe(subscription);
            }
        };
    }
}
