/*
 * Holds a single BatchEvents field in a ProtoMessage, with one shared default instance registered
 * when the class loads. Callers build instances through newBuilder, which asks the default
 * instance's dynamicMethod for a BatchEventsBuilder. dynamicMethod also answers the generic
 * message machinery's requests for new instances, field layout info and a parser created on first
 * use.
 */
package com.belrorix.camerakit.internal;

public final class BatchEventsMessage extends ProtoMessage {
    public static final int BATCH_EVENTS_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private BatchEvents batchEvents_;
    private static final BatchEventsMessage DEFAULT_INSTANCE = new BatchEventsMessage();

    static {
        ProtoMessage.registerDefaultInstance(BatchEventsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Writes the field straight into the given instance; instance.getClass() makes a null instance
     * fail with NullPointerException before the write.
     */
    public static void setBatchEvents(BatchEventsMessage instance, BatchEvents value) {
        instance.getClass();
        instance.batchEvents_ = value;
    }

    public static BatchEventsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BatchEventsMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static BatchEventsBuilder newBuilder() {
        return (BatchEventsBuilder) ((ProtoMessageBuilder) DEFAULT_INSTANCE.dynamicMethod(MessageOperation.NEW_BUILDER));
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new BatchEventsMessage();
            case NEW_BUILDER:
                return new BatchEventsBuilder();
            case BUILD_MESSAGE_INFO:
                BatchEventsMessage instance = DEFAULT_INSTANCE;
                // The name list holds batchEvents_, the only per-message field, for the layout
                // that MessageInfo describes.
                return new MessageInfo(instance, "", new Object[] { "batchEvents_" });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read under the lock keeps two threads from each creating a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (BatchEventsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
