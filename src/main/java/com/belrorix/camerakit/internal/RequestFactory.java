package com.belrorix.camerakit.internal;

// Makes the message builder for an item to be sent.
public final class RequestFactory {
    public final Consumer3 builderFactory;

    public RequestFactory(Consumer3 builderFactory) {
        this.builderFactory = builderFactory;
    }
}
