/*
 * Message type holding a session's ID, locale, OS type and connectivity type. The generic
 * AbstractMessage machinery reaches it through dynamicMethod. A shared default instance is
 * registered when the class loads, and newBuilder asks that instance for a builder. The static
 * setters change a given instance directly and store enum fields as their numeric values.
 */
package com.belrorix.camerakit.internal;

public final class SessionInfo extends AbstractMessage {
    /**
     * These wire field numbers follow the order of the names passed to MessageInfo in
     * dynamicMethod.
     */
    public static final int CONNECTIVITY_TYPE_FIELD_NUMBER = 4;
    public static final int LOCALE_FIELD_NUMBER = 2;
    public static final int OS_TYPE_FIELD_NUMBER = 3;
    /**
     * Built lazily in dynamicMethod; it is volatile so that the double-checked lock there
     * publishes a fully built parser.
     */
    private static volatile MessageParser PARSER;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
    private int connectivityType_;
    private int osType_;
    private String sessionId_ = "";
    private String locale_ = "";

    static {
        AbstractMessage.registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
    }

    public static void setSessionId(SessionInfo sessionInfo, String sessionId) {
        // Calling getClass on a null argument throws NullPointerException, which rejects null
        // before the field is assigned.
        sessionId.getClass();
        sessionInfo.sessionId_ = sessionId;
    }

    public static void setLocale(SessionInfo sessionInfo, String locale) {
        locale.getClass();
        sessionInfo.locale_ = locale;
    }

    public static SessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionInfoBuilder newBuilder() {
        return (SessionInfoBuilder) (MessageBuilder) DEFAULT_INSTANCE.dynamicMethod(MessageOperation.NEW_BUILDER);
    }

    public static void setConnectivityType(SessionInfo sessionInfo, ConnectivityType connectivityType) {
        sessionInfo.connectivityType_ = connectivityType.getNumber();
    }

    public static void setOsType(SessionInfo sessionInfo, OsType osType) {
        sessionInfo.osType_ = osType.getNumber();
    }

    @Override
    public final Object dynamicMethod(MessageOperation messageOperation) {
        switch (messageOperation) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionInfo();
            case NEW_BUILDER:
                return new SessionInfoBuilder();
            case BUILD_MESSAGE_INFO:
                // The field names are listed in field-number order, 1 through 4.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"sessionId_", "locale_", "osType_", "connectivityType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // The second check, made under the class lock, stops two threads from each
                    // creating a parser.
                    synchronized (SessionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized (value 1); setting that memo is a no-op.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            // Any other operation throws UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
