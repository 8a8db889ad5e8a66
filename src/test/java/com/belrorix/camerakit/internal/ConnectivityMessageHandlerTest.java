/*
 * Checks ConnectivityMessageHandler, given a CallKey, a CallStateHolder and a downstream
 * ClientCall. The recording call next appends each headers object passed to start and each message
 * passed to sendMessage to sent, so the tests read what the handler forwarded, in order. The first
 * test checks that RequestInfo messages gain session info built from the state, with connectivity
 * read anew on every send, while other messages pass unchanged; the second that the request id
 * header is added only while CallContexts.CURRENT holds the handler's key.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

public class ConnectivityMessageHandlerTest {
    private final List<Object> sent = new ArrayList<>();
    private final ClientCall next = new ClientCall() {
        @Override
        public void start(ClientCallListener listener, Metadata headers) {
            sent.add(headers);
        }

        @Override
        public void request(int count) {}

        @Override
        public void cancel(String message, Throwable cause) {}

        @Override
        public void halfClose() {}

        @Override
        public void sendMessage(Object message) {
            sent.add(message);
        }
    };

    @Test
    public void requestsCarryTheSessionAndConnectivity() {
        // A one-element array lets the supplier lambda see the change made between sends.
        ConnectivityState[] network = {ConnectivityState.WIFI};
        CallStateHolder state = new CallStateHolder("session-1", Locale.UK, () -> "req-7", () -> network[0]);
        ConnectivityMessageHandler handler = new ConnectivityMessageHandler(new CallKey("lenses"), state, next);
        handler.sendMessage(RequestInfo.getDefaultInstance());
        network[0] = ConnectivityState.UNAVAILABLE;
        handler.sendMessage(RequestInfo.getDefaultInstance());
        handler.sendMessage("other");

        byte[] wifi = ((RequestInfo) sent.get(0)).getSessionInfo().toByteArray();
        // ISO-8859-1 maps each byte to one char, so the session id and locale tag can be searched
        // as text; Locale.UK appears as en_GB.
        String text = new String(wifi, StandardCharsets.ISO_8859_1);
        assertEquals(true, text.contains("session-1") && text.contains("en_GB"));
        // The serialized session info must end in these four bytes, which carry the Android OS
        // type number and then the wifi connectivity number.
        assertArrayEquals(new byte[] {0x18, (byte) OsType.OS_TYPE_ANDROID.getNumber(), 0x20,
                (byte) ConnectivityType.CONNECTIVITY_TYPE_WIFI.getNumber()}, Arrays.copyOfRange(wifi, wifi.length - 4, wifi.length));
        byte[] offline = ((RequestInfo) sent.get(1)).getSessionInfo().toByteArray();
        // After the supplier switches to UNAVAILABLE the next send ends in the unreachable number.
        assertEquals(ConnectivityType.CONNECTIVITY_TYPE_UNREACHABLE.getNumber(), offline[offline.length - 1]);
        // A message that is not RequestInfo is forwarded as the same object.
        assertSame("other", sent.get(2));
    }

    @Test
    public void requestIdIsAddedOnlyInsideTheHandlersContext() {
        CallKey key = new CallKey("lenses");
        CallStateHolder state = new CallStateHolder("s", Locale.US, () -> "req-7", () -> ConnectivityState.WWAN);
        ConnectivityMessageHandler handler = new ConnectivityMessageHandler(key, state, next);
        Metadata outside = new Metadata();
        handler.start(null, outside);
        // Outside the handler's context, start forwards the headers without a request id.
        assertNull(outside.get(HeaderKeys.REQUEST_ID));
        CallContexts.CURRENT.set(key);
        try {
            Metadata inside = new Metadata();
            handler.start(null, inside);
            assertEquals("req-7", inside.get(HeaderKeys.REQUEST_ID));
            // The id put in the headers is also stored in the state's lastRequestId.
            assertEquals("req-7", state.lastRequestId.get());
            assertEquals(Arrays.asList(outside, inside), sent);
        } finally {
            // Clearing the context in finally keeps the key from leaking into later tests even if
            // an assertion fails.
            CallContexts.CURRENT.remove();
        }
    }
}
