/*
 * Defines a message type whose shape is either a point or a rect, plus an object type, a scope, a
 * sort and a list of label filters. dynamicMethod is the single entry point through which the
 * message runtime obtains new instances, builders, schema information, the default instance and
 * the parser. The default instance is created and registered when the class loads.
 */
package com.belrorix.camerakit.internal;

public final class ObjectFilterRule extends
        AbstractMessage {
    /**
     * These constants are the wire field numbers of the six fields.
     */
    public static final int POINT_FIELD_NUMBER = 1;
    public static final int RECT_FIELD_NUMBER = 2;
    public static final int OBJECT_TYPE_FIELD_NUMBER = 3;
    public static final int SCOPE_FIELD_NUMBER = 4;
    public static final int SORT_FIELD_NUMBER = 5;
    public static final int LABEL_FILTERS_FIELD_NUMBER = 6;
    private static final ObjectFilterRule DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int objectType_;
    private int scope_;
    private FilterSort sort_;
    /**
     * shape_ holds whichever shape is set, and shapeCase_ records which one it is, with 0 meaning
     * none.
     */
    private Object shape_;
    private int shapeCase_ = 0;
    /**
     * The list starts as the shared empty list.
     */
    private ProtoList labelFilters_ = ProtoArrayList.EMPTY;

    static {
        // Registering the default instance when the class loads lets parseFrom and
        // GET_DEFAULT_INSTANCE use it right away.
        ObjectFilterRule defaultInstance = new ObjectFilterRule();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage.registerDefaultInstance(ObjectFilterRule.class, defaultInstance);
    }

    public static ObjectFilterRule parseFrom(byte[] bytes) {
        return (ObjectFilterRule) AbstractMessage.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ObjectFilterRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ObjectFilterRule getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new ObjectFilterRule();
            case NEW_BUILDER:
                return new ObjectFilterRuleBuilder();
            case BUILD_MESSAGE_INFO: {
                // Lists the backing field names and the element classes that the runtime reads to
                // build this message's schema.
                Object[] fieldInfo = new Object[]{"shape_", "shapeCase_", FilterPoint.class, FilterRect.class,
                        "objectType_", "scope_", "sort_", "labelFilters_", LabelFilter.class};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates the parser at most once,
                // even when several threads ask at the same time.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ObjectFilterRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 reports the message as always initialized, which is why setting the
                // memoized value does nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other operation throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

}
