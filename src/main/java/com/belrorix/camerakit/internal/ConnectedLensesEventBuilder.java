/*
 * Starts a message builder from the default ConnectedLensesEvent instance.
 */
package com.belrorix.camerakit.internal;

public final class ConnectedLensesEventBuilder extends MessageBuilder {
    public ConnectedLensesEventBuilder() {
        super(ConnectedLensesEvent.getDefaultInstance());
    }
}
