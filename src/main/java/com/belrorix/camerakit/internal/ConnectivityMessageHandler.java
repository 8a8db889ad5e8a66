/*
 * Wraps a client call to add per-request data. When the current call context matches the expected
 * key, start draws a fresh request id, records it as the last id in the shared state holder and
 * adds it as a header. sendMessage rebuilds any RequestInfo so that it carries a SessionInfo
 * stamped with the session id, the locale, the Android OS type and the current connectivity.
 * Messages of any other type pass through unchanged.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectivityMessageHandler extends ForwardingCall {

    public final CallStateHolder stateHolder;
    public final CallKey expectedKey;

    public ConnectivityMessageHandler(CallKey key, CallStateHolder stateHolder, ClientCall callDelegate) {
        super(callDelegate);
        this.expectedKey = key;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void start(ClientCallListener met, Metadata requests) {
        // Only calls made under the expected key get a request id; in any other context the
        // headers go out untouched.
        if (CallContexts.current().equals(expectedKey)) {
            Object param = stateHolder.requestIdProvider.get();
            AtomicReference atom = stateHolder.lastRequestId;
            String requestId = (String) param;
            // The id is stored before the call starts, so lastRequestId already holds it while the
            // call is running.
            atom.set(requestId);
            requests.put(HeaderKeys.REQUEST_ID, requestId);
            delegate().start(met, requests);
        } else {
            delegate().start(met, requests);
        }
    }

    @Override
    public final void sendMessage(final Object message) {
        Checks.checkNotNullParameter(message, "message");

        if (message instanceof RequestInfo) {
            ConnectivityType connectivity;

            // The current connectivity state is read again for each message, so a network change
            // affects the next request sent; any state other than these three maps to UNSET.
            switch ((ConnectivityState) this.stateHolder.connectivityProvider.get()) {
                case WWAN:
                    connectivity = ConnectivityType.CONNECTIVITY_TYPE_MOBILE;
                    break;
                case WIFI:
                    connectivity = ConnectivityType.CONNECTIVITY_TYPE_WIFI;
                    break;
                case UNAVAILABLE:
                    connectivity = ConnectivityType.CONNECTIVITY_TYPE_UNREACHABLE;
                    break;
                default:
                    connectivity = ConnectivityType.CONNECTIVITY_TYPE_UNSET;
            }

            MessageBuilder sessionBuilder = SessionInfo.newBuilder();
            String sessionId = this.stateHolder.sessionId;
            // copyOnWrite runs before each setter, so the builder never changes a message instance
            // that an earlier build already handed out.
            sessionBuilder.copyOnWrite();
            SessionInfo.setSessionId((SessionInfo) sessionBuilder.instance, sessionId);
            String locale = this.stateHolder.locale.toString();
            sessionBuilder.copyOnWrite();
            SessionInfo.setLocale((SessionInfo) sessionBuilder.instance, locale);
            OsType osType = OsType.OS_TYPE_ANDROID;
            sessionBuilder.copyOnWrite();
            SessionInfo.setOsType((SessionInfo) sessionBuilder.instance, osType);
            sessionBuilder.copyOnWrite();
            SessionInfo.setConnectivityType((SessionInfo) sessionBuilder.instance, connectivity);
            SessionInfo sessionInfo = (SessionInfo) sessionBuilder.build();

            RequestInfo request = (RequestInfo) message;
            // A fresh builder is filled from the request; the merge is skipped when the request
            // equals the default instance, because merging the default adds nothing.
            MessageBuilder requestBuilder = (MessageBuilder) request.dynamicMethod(MessageOperation.NEW_BUILDER);
            if (!requestBuilder.defaultInstance.equals(request)) {
                requestBuilder.copyOnWrite();
                MessageBuilder.mergeFrom(requestBuilder.instance, request);
            }
            MessageBuilder requestInfoBuilder = (DefaultRequestBuilder) requestBuilder;
            requestInfoBuilder.copyOnWrite();
            // Setting the session info replaces any session info the request already carried.
            RequestInfo.setSessionInfo((RequestInfo) requestInfoBuilder.instance, sessionInfo);
            AbstractMessage requestInfo = requestInfoBuilder.build();

            this.target.sendMessage(requestInfo);
        } else {
            this.target.sendMessage(message);
        }
    }

}
