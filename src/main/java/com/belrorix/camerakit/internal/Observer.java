/*
 * Adds per-value and completion callbacks to those UpstreamObserver declares.
 */
package com.belrorix.camerakit.internal;

public interface Observer extends UpstreamObserver {
    void onNext(Object value);

    void onComplete();
}
