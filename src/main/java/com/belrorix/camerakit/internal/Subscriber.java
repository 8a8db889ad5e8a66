/*
 * Callbacks a source makes to a consumer: its subscription, each value, its end.
 */
package com.belrorix.camerakit.internal;

public interface Subscriber {
    void onSubscribe(Subscription subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
