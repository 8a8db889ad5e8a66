/*
 * Protobuf-style message with one repeated geo data field, field number 1, which starts empty. Its
 * behaviour lives in dynamicMethod, which answers each MessageOperation with one of these: a new
 * instance, a builder, schema info, the shared default instance or a lazily made parser. The
 * static block registers the default instance with AbstractMessage when the class loads.
 */
package com.belrorix.camerakit.internal;

public final class GeoDataMessage extends AbstractMessage {
    public static final int GEO_DATA_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private static final GeoDataMessage DEFAULT_INSTANCE = new GeoDataMessage();
    private ProtoList geoData_ = ProtoArrayList.EMPTY;

    static {
        AbstractMessage.registerDefaultInstance(GeoDataMessage.class, DEFAULT_INSTANCE);
    }

    public static GeoDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Despite its name, this returns the shared default instance, not a new one.
     */
    public static GeoDataMessage newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.belrorix.camerakit.internal.AbstractMessage
    public final Object dynamicMethod(MessageOperation method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GeoDataMessage();
            case NEW_BUILDER:
                return new GeoDataBuilder();
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", GeoData.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Double-checked locking on the class; because PARSER is volatile, a parser published
            // by one thread is seen fully by others.
            case GET_PARSER:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (GeoDataMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized without checking any field, and the matching
                // setter case stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
