/*
 * Holds the one EventListener it was given at construction, unchanged afterwards.
 */
package com.belrorix.camerakit.internal;

public final class EventDispatcher {
    public final EventListener listener;

    public EventDispatcher(EventListener listener) {
        this.listener = listener;
    }
}
