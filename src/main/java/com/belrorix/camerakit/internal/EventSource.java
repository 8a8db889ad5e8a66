/*
 * Anything an Observer can subscribe to; EventRelay is one implementation.
 */
package com.belrorix.camerakit.internal;

public interface EventSource {
    void subscribe(Observer observer);
}
