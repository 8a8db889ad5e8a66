/*
 * Message builder whose starting message is ProtoMessage's default instance.
 */
package com.belrorix.camerakit.internal;

public final class DefaultMessageSchema extends MessageBuilder {
    public DefaultMessageSchema() {
        super(ProtoMessage.defaultInstance());
    }
}
