package com.belrorix.camerakit.internal;

// Called for each subscriber with the emitter that feeds it.
public interface OnSubscribe {
    void subscribe(CreateEmitter emitter);
}
