/*
 * Runnable that hands one captured event to the owning dispatcher's listener, reading that
 * listener when the task runs.
 */
package com.belrorix.camerakit.internal;

public final class DeliverTask implements Runnable {
    public final EventDispatcher owner;
    public final DispatchedEvent event;

    public DeliverTask(EventDispatcher owner, DispatchedEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        owner.listener.onEvent(event);
    }
}
