package com.belrorix.camerakit.internal;

/** The work of a single-value task, run for each subscriber with that subscriber's emitter. */
public interface SingleSubscribeAction {
    void subscribe(SingleValueEmitter emitter);
}
