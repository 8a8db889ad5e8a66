/*
 * One instance can serve as observer, single observer or subscriber: onNext and onSuccess share
 * the values list, errors and completions are kept apart, and whichever onSubscribe overload is
 * called stores its handle so a test can later dispose or cancel the stream.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

// Records what an observer receives, for tests.
class RecordingObserver implements Observer, SingleObserver, Subscriber {
    final List<Object> values = new ArrayList<>();
    final List<Throwable> errors = new ArrayList<>();
    int completions;
    Disposable upstream;
    Subscription subscription;

    @Override
    public void onSubscribe(Disposable disposable) {
        upstream = disposable;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onNext(Object value) {
        values.add(value);
    }

    @Override
    public void onSuccess(Object value) {
        values.add(value);
    }

    @Override
    public void onError(Throwable error) {
        errors.add(error);
    }

    @Override
    public void onComplete() {
        completions++;
    }
}
