/*
 * Something an observer subscribes to for a single value, an error or a completion.
 */
package com.belrorix.camerakit.internal;

public interface MaybeStreamSource {
    void subscribe(MaybeStreamObserver observer);
}
