package com.belrorix.camerakit.internal;

/*
 * Builder of ProtoMessage, and base of the builders of the messages that extend it.
 */
public class ProtoMessageBuilder extends MessageBuilder {
    public ProtoMessageBuilder() {
        this(ProtoMessage.getDefaultInstance());
    }

    public ProtoMessageBuilder(AbstractMessage defaultInstance) {
        super(defaultInstance);
    }
}
