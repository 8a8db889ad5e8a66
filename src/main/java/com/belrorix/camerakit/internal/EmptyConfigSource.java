/*
 * Message builder whose starting message is ConfigMessage's default instance.
 */
package com.belrorix.camerakit.internal;

public final class EmptyConfigSource extends MessageBuilder {
    public EmptyConfigSource() {
        super(ProtoMessage.defaultInstance());
    }
}
