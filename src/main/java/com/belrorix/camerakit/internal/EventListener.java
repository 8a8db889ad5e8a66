/*
 * A callback interface whose single method, onEvent, takes a DispatchedEvent.
 */
package com.belrorix.camerakit.internal;

public interface EventListener {
    void onEvent(DispatchedEvent event);
}
