/*
 * Callbacks for work yielding no values: subscription, error and completion.
 */
package com.belrorix.camerakit.internal;

public interface CompletableObserver {
    void onSubscribe(Disposable disposable);

    void onError(Throwable error);

    void onComplete();
}
