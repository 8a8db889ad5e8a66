/*
 * Business events as they are sent: the client, the sequence number and the events.
 */
package com.belrorix.camerakit.internal;

public final class CameraKitEventBatch extends AbstractMessage {
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    public static final int SEQUENCE_ID_FIELD_NUMBER = 2;
    private static final CameraKitEventBatch DEFAULT_INSTANCE = new CameraKitEventBatch();

    private String clientId_ = "";
    private long sequenceId_;
    /**
     * Starts as the shared ProtoArrayList.EMPTY; addEvent swaps in a mutable copy when needed.
     */
    private ProtoList events_ = ProtoArrayList.EMPTY;

    static {
        AbstractMessage.registerDefaultInstance(CameraKitEventBatch.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setClientId(CameraKitEventBatch message, String value) {
        value.getClass();
        message.clientId_ = value;
    }

    public static void setSequenceId(CameraKitEventBatch message, long value) {
        message.sequenceId_ = value;
    }
    /**
     * Field 3 is the events list that addEvent appends to.
     */
    public static final int EVENTS_FIELD_NUMBER = 3;

    /** Puts the batch back to an empty one. */
    public static void applyDefaults(CameraKitEventBatch message) {
        message.clientId_ = "";
        message.sequenceId_ = 0L;
        // Points back at the shared EMPTY list instead of clearing the current list in place.
        message.events_ = ProtoArrayList.EMPTY;
    }

    public static void addEvent(CameraKitEventBatch message, CameraKitEvent event) {
        event.getClass();
        // A list that is not mutable is never written to; it is first replaced by a mutable copy.
        if (!((AbstractProtoList) message.events_).isMutable) {
            int size = message.events_.size();
            // The new capacity is 10 for an empty list, otherwise twice the size: a list of 4
            // events gets a copy with room for 8.
            message.events_ = message.events_.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        message.events_.add(event);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Also passes CameraKitEvent.class, the type of the elements that addEvent appends.
        return dynamicMethod(operation, DEFAULT_INSTANCE, CameraKitEventBatch::new, CameraKitEvent.class);
    }
}
