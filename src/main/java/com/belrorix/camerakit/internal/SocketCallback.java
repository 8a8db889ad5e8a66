/*
 * onResponse checks, in order, the 101 status, the Connection and Upgrade headers, the accept hash
 * and the extensions header; the first mismatch fails the socket with the response and returns.
 * Only when all pass is the read timeout cleared and the socket given its negotiated deflate
 * settings before its reader starts. onFailure reports the I/O error with no response.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

// Checks a websocket handshake's answer (RFC 6455 4.1, RFC 7692 for permessage-deflate) and, when
// the upgrade holds, hands the connection to the socket and reads its frames on this thread.
public final class SocketCallback implements HttpCallback {
    /**
     * Appended to the socket's key before the SHA-1 hash whose Base64 form the server must echo in
     * Sec-WebSocket-Accept.
     */
    private static final String ACCEPT_MAGIC = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private final WebSocket webSocket;

    // request is the handshake request the response answers.
    public SocketCallback(WebSocket webSocket, HttpRequest request) {
        this.webSocket = webSocket;
    }

    @Override
    public final void onFailure(RealCall call, IOException e) {
        webSocket.failWebSocket(e, null);
    }

    @Override
    public final void onResponse(RealCall call, HttpResponse response) throws IOException {
        boolean deflate = false;
        boolean clientNoContextTakeover = false;
        // Used when the server names no client_max_window_bits.
        int clientMaxWindowBits = 15;
        try {
            if (response.code != 101) {
                throw new ProtocolException("Expected HTTP 101 response but was '" + response.code + "'");
            }
            // A missing header compares as not equal, so it fails like a wrong value.
            if (!"Upgrade".equalsIgnoreCase(response.headers.get("Connection"))) {
                throw new ProtocolException("Expected 'Connection' header value 'Upgrade' but was '"
                        + response.headers.get("Connection") + "'");
            }
            if (!"websocket".equalsIgnoreCase(response.headers.get("Upgrade"))) {
                throw new ProtocolException("Expected 'Upgrade' header value 'websocket' but was '"
                        + response.headers.get("Upgrade") + "'");
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((webSocket.key + ACCEPT_MAGIC).getBytes(StandardCharsets.UTF_8)));
            if (!accept.equals(response.headers.get("Sec-WebSocket-Accept"))) {
                throw new ProtocolException("Expected 'Sec-WebSocket-Accept' header value '" + accept + "' but was '"
                        + response.headers.get("Sec-WebSocket-Accept") + "'");
            }
            String extensions = response.headers.get("Sec-WebSocket-Extensions");
            if (extensions != null) {
                for (String extension : extensions.split(",")) {
                    String[] parameters = extension.split(";");
                    // Only permessage-deflate is allowed, and only once: a second listing or any
                    // other extension fails the handshake. Example: "permessage-deflate;
                    // client_max_window_bits=10" sets deflate and a window of 10 bits.
                    if (!parameters[0].trim().equalsIgnoreCase("permessage-deflate") || deflate) {
                        throw new ProtocolException("Unexpected Sec-WebSocket-Extensions: " + extensions);
                    }
                    deflate = true;
                    for (int i = 1; i < parameters.length; i++) {
                        String[] parameter = parameters[i].trim().split("=", 2);
                        String name = parameter[0].trim().toLowerCase(java.util.Locale.ROOT);
                        // Quotes are stripped, so client_max_window_bits="12" parses as 12; a
                        // parameter with no '=' has a null value.
                        String value = parameter.length > 1 ? parameter[1].trim().replace("\"", "") : null;
                        if (name.equals("client_no_context_takeover") && value == null) {
                            clientNoContextTakeover = true;
                        } else if (name.equals("client_max_window_bits") && value != null) {
                            // A non-numeric value throws NumberFormatException, caught below as a
                            // handshake failure.
                            clientMaxWindowBits = Integer.parseInt(value);
                        } else if (!name.equals("server_no_context_takeover") && !name.equals("server_max_window_bits")) {
                            throw new ProtocolException("Unexpected Sec-WebSocket-Extensions: " + extensions);
                        }
                    }
                }
            }
        } catch (ProtocolException | NumberFormatException | NoSuchAlgorithmException e) {
            // Passes the response along with the error, unlike onFailure, which has none.
            webSocket.failWebSocket(e, response);
            return;
        }
        // The socket waits as long as it must for the peer's next frame.
        call.socket.setSoTimeout(0);
        // Reached only after every check passed, with the call's streams and the negotiated
        // deflate settings.
        webSocket.connected(call.input, call.output, deflate, clientNoContextTakeover, clientMaxWindowBits);
        webSocket.loopReader();
    }
}
