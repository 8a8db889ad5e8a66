package com.belrorix.camerakit.internal;

// A call that passes everything to the call it wraps; subclasses step in where they need to.
public abstract class ForwardingCall extends ClientCall {
    public final ClientCall target;

    protected ForwardingCall(ClientCall target) {
        this.target = target;
    }

    protected ClientCall delegate() {
        return target;
    }

    @Override
    public void start(ClientCallListener listener, Metadata headers) {
        delegate().start(listener, headers);
    }

    @Override
    public void request(int count) {
        delegate().request(count);
    }

    @Override
    public void cancel(String message, Throwable cause) {
        delegate().cancel(message, cause);
    }

    @Override
    public void halfClose() {
        delegate().halfClose();
    }

    @Override
    public void sendMessage(Object message) {
        delegate().sendMessage(message);
    }
}
