package com.belrorix.camerakit.internal;

// Handles the URI requests of lenses it supports: requests go in through its consumer, responses
// come out of its stream.
public interface RequestHandler extends Disposable {
    boolean isSupportedRequest(LensRequest request);

    Consumer2 getRequestConsumer();

    EventStream getFriendsObservable();
}
