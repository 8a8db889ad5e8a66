package com.belrorix.camerakit.internal;

// One call to a remote method: started with a listener and headers, then fed messages.
public abstract class ClientCall {
    public abstract void start(ClientCallListener listener, Metadata headers);

    public abstract void request(int count);

    public abstract void cancel(String message, Throwable cause);

    public abstract void halfClose();

    public abstract void sendMessage(Object message);
}
