package com.belrorix.camerakit.internal;

/*
 * A request's header message; the session info is the one field code here sets.
 */
public final class RequestInfo extends AbstractMessage {
    public static final int SESSION_INFO_FIELD_NUMBER = 1;
    private static final RequestInfo DEFAULT_INSTANCE = new RequestInfo();
    private static volatile MessageParser PARSER;
    private SessionInfo sessionInfo_;

    static {
        AbstractMessage.registerDefaultInstance(RequestInfo.class, DEFAULT_INSTANCE);
    }

    public static RequestInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSessionInfo(RequestInfo requestInfo, SessionInfo sessionInfo) {
        sessionInfo.getClass();
        requestInfo.sessionInfo_ = sessionInfo;
    }

    public final SessionInfo getSessionInfo() {
        return sessionInfo_ == null ? SessionInfo.getDefaultInstance() : sessionInfo_;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestInfo();
            case NEW_BUILDER:
                return new DefaultRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"sessionInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RequestInfo.class) {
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
