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
        return dynamicMethod(operation, DEFAULT_INSTANCE, LensEnvelope::new, Lens.class);
    }
}
