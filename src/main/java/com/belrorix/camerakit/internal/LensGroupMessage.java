package com.belrorix.camerakit.internal;

/**
 * A message representing a group of lenses.
 */
public final class LensGroupMessage extends AbstractMessage {

    /**
     * Field number for the {@code id} field.
     */
    public static final int ID_FIELD_NUMBER = 1;

    /**
     * Field number for the {@code lenses} field.
     */
    public static final int LENSES_FIELD_NUMBER = 2;

    // Default instance of the LensGroupMessage
    private static final LensGroupMessage DEFAULT_INSTANCE;

    // Parser for this message type
    private static volatile MessageParser PARSER;

    // Fields of the LensGroupMessage
    private String id_ = "";                         // The ID of the lens group
    private ProtoList lenses_ = ProtoArrayList.EMPTY;     // The list of lenses in the group

    /**
     * Static initializer for the default instance.
     */
    static {
        LensGroupMessage lensGroupMessage = new LensGroupMessage();
        DEFAULT_INSTANCE = lensGroupMessage;

        // Register the default instance for parsing purposes
        AbstractMessage.registerDefaultInstance(LensGroupMessage.class, lensGroupMessage);
    }

    /**
     * Returns the default instance of this message.
     *
     * @return The default instance of LensGroupMessage.
     */
    public static LensGroupMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Also returns the default instance.
     *
     * @return The default instance of LensGroupMessage.
     */
    public static LensGroupMessage Companion() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches operations based on the provided operation type.
     *
     * @param operation The operation type to execute.
     * @return The result of the operation.
     */
    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1; // Represents that the message is initialized
            case NEW_MUTABLE_INSTANCE:
                return new LensGroupMessage(); // Returns a new mutable instance
            case NEW_BUILDER:
                return new LensGroupBuilder(); // Returns a new builder for LensGroupMessage
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE; // Returns the default instance
            case BUILD_MESSAGE_INFO:
                // Field layout for the message info
                Object[] objArray = {"", "lenses_", Lens.class};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArray);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                // If PARSER is null, create a new parser instance in a synchronized block
                if (PARSER == null) {
                    synchronized (LensGroupMessage.class) { // Sync block to ensure thread-safety
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(DEFAULT_INSTANCE); // Create new parser
                        }
                    }
                }
                return PARSER; // Return the parser
            default:
                // In case the operation is not supported, throw an exception
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the list of lenses in this group.
     *
     * @return The list of lenses.
     */
    public final ProtoList getLensesList() {
        return this.lenses_;
    }
}
