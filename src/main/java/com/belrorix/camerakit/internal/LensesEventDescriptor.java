/*
 * Builder preset with the default RecordingEvent message as its starting instance.
 */
package com.belrorix.camerakit.internal;

public final class LensesEventDescriptor extends MessageBuilder {
    public LensesEventDescriptor() {
        super(RecordingEvent.getDefaultInstance());
    }
}
