/*
 * A serialized set of lenses as an app receives it to add to a lens group: the lens messages, in
 * order.
 */
package com.belrorix.camerakit.internal;

public final class LensEnvelope extends AbstractMessage {
    public static final int LENSES_FIELD_NUMBER = 1;
    private static final LensEnvelope DEFAULT_INSTANCE = new LensEnvelope();

    private ProtoList lenses_ = ProtoArrayList.EMPTY;

    static {
        AbstractMessage.registerDefaultInstance(LensEnvelope.class, DEFAULT_INSTANCE);
    }

    /** Reads an envelope; fails with MessageParseException when the bytes are not one. */
    public static LensEnvelope parse(byte[] bytes) {
        return (LensEnvelope) AbstractMessage.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public ProtoList getLenses() {
        return lenses_;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new LensEnvelope();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{Lens.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultInstanceParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
