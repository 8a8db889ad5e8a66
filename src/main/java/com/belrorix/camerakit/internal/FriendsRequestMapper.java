package com.belrorix.camerakit.internal;

// Turns each friends request into the stream of its response.
public final class FriendsRequestMapper implements Function {
    public final FriendsRequestHandler handler;

    public FriendsRequestMapper(FriendsRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(Object request) {
        return handler.createRequestObservable((LensRequest) request);
    }
}
