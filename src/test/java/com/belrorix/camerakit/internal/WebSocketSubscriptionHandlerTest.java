/*
 * Runs a websocket subscription handler end to end against a one-connection echo server on a local
 * socket. A request with a URL opens a subscription and registers the event callback. A message
 * names its subscription in a header and is sent over it, and a request flagged as a close ends
 * it. The server thread records the handshake and each frame it reads in serverSaw, while events
 * from the open callback are queued for the test. The test covers open, an early send, a
 * compressed echo, a server-initiated close and a client close.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import org.junit.Test;

public class WebSocketSubscriptionHandlerTest {
    private final BlockingQueue<String> serverSaw = new LinkedBlockingQueue<>();

    @Test
    public void opensSendsReceivesAndClosesThroughAnEchoServer() throws Exception {
        // Port 0 picks a free port, and a backlog of 1 suits the single connection served.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread serverThread = new Thread(() -> serve(server));
            serverThread.setDaemon(true);
            serverThread.start();
            WebSocketSubscriptionHandler handler = new WebSocketSubscriptionHandler(new HttpClient(new ClientBuilder()));
            BlockingQueue<SocketEvent> events = new LinkedBlockingQueue<>();
            String url = "ws://127.0.0.1:" + server.getLocalPort() + "/lens?x=1";
            // The :websocket_protocols header becomes the Sec-WebSocket-Protocol request header,
            // as the handshake check below shows.
            SocketRequest open = new SocketRequest("s1", url, Collections.singletonMap(":websocket_protocols", "lens-v1"),
                    new byte[0], "application/json", false);
            handler.handleRequest(open, event -> events.add((SocketEvent) event));
            // Sent before the handshake ends, so it waits for the connection.
            handler.handleRequest(send("h\u00e9llo \u00ff".getBytes(StandardCharsets.UTF_8)), event -> {});

            String handshake = serverSaw.poll(5, TimeUnit.SECONDS);
            assertTrue(handshake, handshake.startsWith("GET /lens?x=1 HTTP/1.1\r\n"));
            assertTrue(handshake, handshake.contains("Sec-WebSocket-Protocol: lens-v1\r\n"));
            // The client offers permessage-deflate, and the server accepts it so that its echo can
            // be compressed.
            assertTrue(handshake, handshake.contains("Sec-WebSocket-Extensions: permessage-deflate\r\n"));
            SocketEvent echo = events.poll(5, TimeUnit.SECONDS);
            assertEquals(1, echo.type);
            // The echo arrives decompressed, with the non-ASCII characters intact.
            assertEquals("h\u00e9llo \u00ff", new String(echo.body, StandardCharsets.UTF_8));
            assertEquals("text h\u00e9llo \u00ff", serverSaw.poll(5, TimeUnit.SECONDS));

            // The server answers "bye" with a close; onClosing and onClosed each report it.
            handler.handleRequest(send("bye".getBytes(StandardCharsets.UTF_8)), event -> {});
            Map<String, String> closeHeaders = new HashMap<>();
            closeHeaders.put(":websocket_close_code", "4000");
            closeHeaders.put(":websocket_close_reason", "done");
            for (int i = 0; i < 2; i++) {
                SocketEvent close = events.poll(5, TimeUnit.SECONDS);
                assertEquals(3, close.type);
                assertEquals(closeHeaders, close.headers);
            }
            // The server saw "bye", then the client's answering close frame carrying the same code
            // 4000 and reason.
            assertEquals("text bye", serverSaw.poll(5, TimeUnit.SECONDS));
            assertEquals("close 4000 done", serverSaw.poll(5, TimeUnit.SECONDS));

            // An explicit close reports once, without code or reason, and drops the socket.
            handler.handleRequest(new SocketRequest("s1", url, Collections.emptyMap(), new byte[0], "", true), event -> {});
            SocketEvent closed = events.poll(5, TimeUnit.SECONDS);
            assertEquals(3, closed.type);
            assertTrue(closed.headers.isEmpty());
            // The handler keeps no socket entry for s1 afterwards.
            assertTrue(handler.sockets.isEmpty());
        }
    }

    /**
     * A message targets its subscription only through the :websocket_subscription_id header; its
     * URL is null.
     */
    private static SocketRequest send(byte[] body) {
        return new SocketRequest("m", null, Collections.singletonMap(":websocket_subscription_id", "s1"), body,
                "application/json", false);
    }

    // Accepts one websocket with permessage-deflate, echoes its text messages and closes with 4000 "done" after "bye".
    private void serve(ServerSocket server) {
        try (Socket socket = server.accept()) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            // Reads the request head byte by byte until the blank line. ISO-8859-1 maps each byte
            // to one char, so the decoded text has the same length as the bytes.
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                head.write(in.read());
            }
            String request = head.toString("ISO-8859-1");
            serverSaw.add(request);
            String key = request.split("Sec-WebSocket-Key: ")[1].split("\r\n")[0];
            // The accept value is base64 of the SHA-1 of the client key joined with the
            // handshake's fixed GUID, as the websocket handshake requires.
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Extensions: permessage-deflate\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            DataInputStream frames = new DataInputStream(in);
            while (true) {
                // Reads only the 7-bit length form and always expects a mask, which fits the short
                // masked frames a client sends.
                int opcode = frames.readUnsignedByte() & 0x0f;
                int length = frames.readUnsignedByte() & 0x7f;
                byte[] mask = new byte[4];
                frames.readFully(mask);
                byte[] payload = new byte[length];
                frames.readFully(payload);
                for (int i = 0; i < length; i++) {
                    // Unmasks by XOR with the four mask bytes in turn.
                    payload[i] ^= mask[i & 3];
                }
                if (opcode == 0x8) {
                    // A close payload starts with a big-endian two-byte code, followed by the
                    // UTF-8 reason.
                    int code = ((payload[0] & 0xff) << 8) | (payload[1] & 0xff);
                    serverSaw.add("close " + code + " " + new String(payload, 2, length - 2, StandardCharsets.UTF_8));
                    return;
                }
                String text = new String(payload, StandardCharsets.UTF_8);
                serverSaw.add("text " + text);
                if (text.equals("bye")) {
                    // 0x88 is a final close frame, and 6 is its unmasked length: the bytes 0x0f
                    // and 0xa0 make 4000 (15 × 256 + 160), followed by the four bytes of "done".
                    out.write(new byte[] {(byte) 0x88, 6, 0x0f, (byte) 0xa0, 'd', 'o', 'n', 'e'});
                } else {
                    // The echo goes back compressed, as permessage-deflate allows.
                    Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
                    deflater.setInput(payload);
                    byte[] compressed = new byte[256];
                    // SYNC_FLUSH output ends with the bytes 00 00 ff ff, which permessage-deflate
                    // leaves off the message, hence the minus 4.
                    int size = deflater.deflate(compressed, 0, compressed.length, Deflater.SYNC_FLUSH) - 4;
                    // 0xc1 marks a final text frame with the compressed bit set. The length fits
                    // in one byte because these messages are short.
                    out.write(0xc1);
                    out.write(size);
                    out.write(compressed, 0, size);
                }
            }
        } catch (Exception e) {
            // A failure is recorded in serverSaw, so it shows up in the test's string assertions.
            serverSaw.add("server failed: " + e);
        }
    }
}
