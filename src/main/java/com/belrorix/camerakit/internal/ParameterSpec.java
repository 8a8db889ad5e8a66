/*
 * Message describing one parameter: its name, location, optional and constant flags, external name
 * and default value. A static block creates and registers the shared default instance, and
 * dynamicMethod answers the base class's requests for new instances, builders, field layout, the
 * default instance and a parser. Getters read the private fields directly, and getLocation turns
 * the stored integer into a ParameterLocation.
 */
package com.belrorix.camerakit.internal;

public final class ParameterSpec extends AbstractMessage {
    public static final int CONSTANT_FIELD_NUMBER = 6;
    private static final ParameterSpec DEFAULT_INSTANCE;
    public static final int DEFAULT_VALUE_FIELD_NUMBER = 5;
    public static final int EXTERNAL_NAME_FIELD_NUMBER = 4;
    public static final int LOCATION_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int OPTIONAL_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER;
    private boolean constant_;
    private int location_;
    private boolean optional_;
    /**
     * Strings start empty rather than null, so the default instance returns empty text from its
     * string getters.
     */
    private String name_ = "";
    private String externalName_ = "";
    private String defaultValue_ = "";
    
    static {
        ParameterSpec parameterSpec = new ParameterSpec();
        DEFAULT_INSTANCE = parameterSpec;
        AbstractMessage.registerDefaultInstance(ParameterSpec.class, parameterSpec);
    }

    public static ParameterSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new ParameterSpec();
            case NEW_BUILDER:
                return new ParameterSpecBuilder();
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order, from name_ (1) to constant_ (6),
                // matching the constants declared above.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_", "location_", "optional_", "externalName_", "defaultValue_", "constant_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: because PARSER is volatile, a parser built under the
                // class lock is seen fully built by other threads, and the second read inside the
                // lock stops two threads from each building one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ParameterSpec.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1 as the memoized initialized value, and the matching set request is
                // ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean isConstant() {
        return this.constant_;
    }

    public final String getDefaultValue() {
        return this.defaultValue_;
    }

    public final ParameterLocation getLocation() {
        ParameterLocation location;
        switch (this.location_) {
            case 0:
                location = ParameterLocation.LOCATION_UNSET;
                break;
            case 1:
                location = ParameterLocation.QUERY;
                break;
            case 2:
                location = ParameterLocation.HEADER;
                break;
            case 3:
                location = ParameterLocation.PATH;
                break;
            default:
                location = null;
                break;
        }
        // Example: a stored 2 gives HEADER, while a stored 7 or -1 falls to the default branch and
        // becomes UNRECOGNIZED, so this never returns null.
        return location == null ? ParameterLocation.UNRECOGNIZED : location;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean isOptional() {
        return this.optional_;
    }
}
