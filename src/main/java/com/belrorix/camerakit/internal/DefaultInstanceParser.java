package com.belrorix.camerakit.internal;

/*
 * Parses a message of the default instance's type: a new mutable instance is filled from the
 * bytes by the message's schema.
 */
public final class DefaultInstanceParser implements MessageParser {
    private final AbstractMessage defaultInstance;

    public DefaultInstanceParser(AbstractMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final AbstractMessage parseFrom(byte[] data) {
        AbstractMessage message = defaultInstance.newMutableInstance();
        CodedInput input = new CodedInput(data);
        message.messageInfo().mergeFrom(message, input);
        return message;
    }
}
