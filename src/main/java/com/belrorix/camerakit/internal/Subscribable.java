package com.belrorix.camerakit.internal;

public interface Subscribable {
    void subscribe(Observer observer);
}
