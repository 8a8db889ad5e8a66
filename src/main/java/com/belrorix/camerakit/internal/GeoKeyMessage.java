package com.belrorix.camerakit.internal;

/**
 * A message holding a geo key.
 */
public final class GeoKeyMessage extends AbstractMessage {

    /**
     * Field number for the {@code geo_key} field within the GeoKeyMessage.
     */
    public static final int GEO_KEY_FIELD_NUMBER = 1;
    private static final GeoKeyMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    // Declare the geo key field
    private GeoKey geoKey_;

    /**
     * Returns the default instance of this message.
     */
    public static GeoKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static initializer to register the default instance.
     */
    static {
        DEFAULT_INSTANCE = new GeoKeyMessage();
        AbstractMessage.registerDefaultInstance(GeoKeyMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the default instance for this message type.
     */
    public static GeoKeyMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses a GeoKeyMessage from a byte array.
     */
    public static GeoKeyMessage parseFrom(byte[] bArr) {
        return (GeoKeyMessage) AbstractMessage.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    /**
     * Dispatches operations based on the provided operation type.
     */
    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1; // Represents that the message is initialized
            }
            case NEW_MUTABLE_INSTANCE: {
                return new GeoKeyMessage(); // Returns a new mutable instance
            }
            case NEW_BUILDER: {
                return new GeoKeyBuilder(); // Returns a new builder for GeoKeyMessage
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE; // Returns the default instance
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objArray = new Object[]{""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArray); // Returns message info
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                // If PARSER is null, create a new parser instance in a synchronized block
                if (PARSER == null) {
                    synchronized (GeoKeyMessage.class) { // Sync block to ensure thread-safety
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(DEFAULT_INSTANCE); // Create new parser
                        }
                    }
                }
                return PARSER; // Return the parser
            }
            default:
                // In case the operation is not supported, throw an exception
                throw new UnsupportedOperationException();
        }
    }
}
