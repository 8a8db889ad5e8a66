/*
 * Builder for lens group messages, started from the empty default instance.
 */
package com.belrorix.camerakit.internal;

public final class LensGroupBuilder extends MessageBuilder {
    public LensGroupBuilder() {
        super(LensGroupMessage.getDefaultInstance());
    }
}
