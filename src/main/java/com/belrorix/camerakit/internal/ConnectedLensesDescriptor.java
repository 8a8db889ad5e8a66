/*
 * Builder preset with the default LensEvent message as its starting instance.
 */
package com.belrorix.camerakit.internal;

public final class ConnectedLensesDescriptor extends MessageBuilder {
    public ConnectedLensesDescriptor() {
        super(LensEvent.getDefaultInstance());
    }
}
