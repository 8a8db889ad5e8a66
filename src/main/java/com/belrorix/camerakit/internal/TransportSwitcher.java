package com.belrorix.camerakit.internal;

/*
 * Moves calls from one transport to the next: the next transport becomes current once it is
 * ready, and state changes go to the listener.
 */
public final class TransportSwitcher {
    public final TransportStateMachine stateMachine;
    public final StateListener listener;
    public Object scheduled;
    public Transport activeTransport;
    public Transport currentTransport;
    public Transport nextTransport;

    public TransportSwitcher(TransportStateMachine stateMachine, StateListener listener) {
        this.stateMachine = stateMachine;
        this.listener = listener;
    }

    public final void dispatch(ConnectionStateEvent event) {
        listener.onStateChange(event.state);
    }
}
