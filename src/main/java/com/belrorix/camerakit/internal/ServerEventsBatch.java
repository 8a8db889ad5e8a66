/*
 * Message type with four fields: an upload timestamp, a max sequence id and two repeated event
 * lists. Its shared default instance is registered when the class loads. dynamicMethod is the
 * single entry point for creating instances and builders, describing the schema, returning the
 * default instance and handing out a lazily created parser. addAllServerEvents appends to the
 * server events list, first swapping an immutable list for a mutable copy.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class ServerEventsBatch extends AbstractMessage {
    public static final int MAX_SEQUENCE_ID_ON_INSTANCE_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER;
    public static final int SERVER_ALL_UPDATE_EVENTS_FIELD_NUMBER = 2;
    public static final int SERVER_EVENTS_FIELD_NUMBER = 4;
    public static final int SERVER_UPLOAD_TS_FIELD_NUMBER = 1;
    private static final ServerEventsBatch DEFAULT_INSTANCE = new ServerEventsBatch();
    private long maxSequenceIdOnInstance_;
    private double serverUploadTs_;
    private ProtoList serverAllUpdateEvents_ = ProtoArrayList.EMPTY;
    private ProtoList serverEvents_ = ProtoArrayList.EMPTY;

    static {
        AbstractMessage.registerDefaultInstance(ServerEventsBatch.class, DEFAULT_INSTANCE);
    }

    public static void addAllServerEvents(ServerEventsBatch serverEventsBatch, ArrayList arrayList) {
        ProtoList serverEvents = serverEventsBatch.serverEvents_;
        // copy into a mutable list with room to grow before appending
        if (!((AbstractProtoList) serverEvents).isMutable) {
            int size = serverEvents.size();
            // Example: an empty list becomes a mutable list of capacity 10; a list of 6 becomes
            // one of capacity 12.
            serverEventsBatch.serverEvents_ = serverEvents.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        ProtoListUtil.addAll(arrayList, serverEventsBatch.serverEvents_);
    }

    public static ServerEventsBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ServerEventsBatchBuilder newBuilder() {
        // newBuilder goes through dynamicMethod, so the NEW_BUILDER case is the one place builders
        // are constructed.
        return (ServerEventsBatchBuilder) (MessageBuilder) DEFAULT_INSTANCE.dynamicMethod(MessageOperation.NEW_BUILDER);
    }

    @Override
    public final Object dynamicMethod(MessageOperation messageOperation) {
        switch (messageOperation) {
            case NEW_MUTABLE_INSTANCE:
                return new ServerEventsBatch();
            case NEW_BUILDER:
                return new ServerEventsBatchBuilder();
            // Each repeated field's name is followed by its element class, ServerAllUpdateEvent
            // and ServerEvent respectively.
            case BUILD_MESSAGE_INFO:
                {
                    // field names and element types read by the schema
                    Object[] objArr = {"serverUploadTs_", "serverAllUpdateEvents_", ServerAllUpdateEvent.class,
                            "maxSequenceIdOnInstance_", "serverEvents_", ServerEvent.class};
                    ServerEventsBatch defaultInstance = DEFAULT_INSTANCE;
                    return new MessageInfo(defaultInstance, "", objArr);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // The volatile PARSER is read once outside the lock and again inside, so at
                    // most one parser is created even when first calls race.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ServerEventsBatch.class) {
                            MessageParser current = PARSER;
                            if (current == null) {
                                current = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                PARSER = current;
                            }
                            return current;
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // The memoized-initialized query always answers 1, and setting it is accepted but
                // ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
