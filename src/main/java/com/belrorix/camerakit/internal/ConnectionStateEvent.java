/*
 * Holds one state that cannot be null: the constructor is private, and of passes the state through
 * Preconditions.checkNotNull under the name "state" first.
 */
package com.belrorix.camerakit.internal;

// A change of the connection's state.
public final class ConnectionStateEvent {
    public final ConnectionState state;

    private ConnectionStateEvent(ConnectionState state) {
        this.state = state;
    }

    public static ConnectionStateEvent of(ConnectionState state) {
        return new ConnectionStateEvent((ConnectionState) Preconditions.checkNotNull(state, "state"));
    }
}
