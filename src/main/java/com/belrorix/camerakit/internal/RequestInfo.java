/*
 * Message type with one optional session info field and a shared default instance, which is
 * registered with AbstractMessage when the class loads; the static setter writes the field
 * directly, and the getter falls back to the default session info while it is unset.
 */
package com.belrorix.camerakit.internal;

/*
 * A request's header message; the session info is the one field code here sets.
 */
public final class RequestInfo extends AbstractMessage {
    public static final int SESSION_INFO_FIELD_NUMBER = 1;
    private static final RequestInfo DEFAULT_INSTANCE = new RequestInfo();
    private SessionInfo sessionInfo_;

    static {
        AbstractMessage.registerDefaultInstance(RequestInfo.class, DEFAULT_INSTANCE);
    }

    public static RequestInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSessionInfo(RequestInfo requestInfo, SessionInfo sessionInfo) {
        // getClass() throws NullPointerException on a null sessionInfo before anything is stored.
        sessionInfo.getClass();
        requestInfo.sessionInfo_ = sessionInfo;
    }

    public final SessionInfo getSessionInfo() {
        return sessionInfo_ == null ? SessionInfo.getDefaultInstance() : sessionInfo_;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        if (operation == MessageOperation.NEW_BUILDER) {
            return new DefaultRequestBuilder();
        }
        // Every operation except NEW_BUILDER goes to the shared handler, which is given the
        // default instance, a constructor and the field name.
        return dynamicMethod(operation, DEFAULT_INSTANCE, RequestInfo::new, "sessionInfo_");
    }
}
