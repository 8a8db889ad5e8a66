/*
 * Runs one HTTP/1.1 exchange on a socket from the client's factory: exchange connects, wraps https
 * in TLS and checks the hostname, writes the request head, then parses the status line and headers
 * into an HttpResponse with a null body. cancel may run on another thread and meets exchange
 * through the canceled flag and the socket field. readLine reads the stream exchange opens, so it
 * works only after exchange has connected.
 */
package com.belrorix.camerakit.internal;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

// One HTTP call, as its callback is told of it. The exchange speaks HTTP/1.1 over a direct
// connection, and a websocket call keeps the connection open for the protocol it upgrades to.
public final class RealCall {
    public final HttpClient client;
    public final HttpRequest originalRequest;
    public final boolean forWebSocket;
    public final AtomicBoolean executed = new AtomicBoolean();
    public final CallEventListener eventListener;
    public Throwable callStackTrace;
    private volatile boolean canceled;
    volatile Socket socket;
    InputStream input;
    OutputStream output;

    public RealCall(HttpClient client, HttpRequest originalRequest, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.forWebSocket = forWebSocket;
        // Each call gets its own listener from the client's factory, built with this call.
        this.eventListener = client.eventListenerFactory.create(this);
    }

    // Closes the connection, so a read or write on it, now or later, fails.
    public final void cancel() {
        canceled = true;
        Socket current = socket;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Connects, sends the request and reads the response's status line and headers.
    final HttpResponse exchange() throws IOException {
        HttpUrl url = originalRequest.url;
        Socket raw = client.socketFactory.createSocket();
        // The socket is published before canceled is checked: a cancel that ran earlier is caught
        // by the flag, and a later one closes this socket.
        socket = raw;
        if (canceled) {
            raw.close();
            throw new IOException("Canceled");
        }
        raw.connect(new InetSocketAddress(url.host, url.port), client.connectTimeout);
        Socket connected = raw;
        if (url.scheme.equals("https")) {
            // Layers TLS over the connected socket with autoClose true, so closing the TLS socket
            // closes the raw one too; socket is repointed so cancel closes the outer layer.
            SSLSocket tls = (SSLSocket) client.sslSocketFactory.createSocket(raw, url.host, url.port, true);
            socket = tls;
            tls.startHandshake();
            // Runs after the handshake, since the check reads the negotiated session.
            if (!client.hostnameVerifier.verify(url.host, tls.getSession())) {
                throw new SSLPeerUnverifiedException("Hostname " + url.host + " not verified");
            }
            connected = tls;
        }
        connected.setSoTimeout(client.readTimeout);
        output = connected.getOutputStream();
        input = new BufferedInputStream(connected.getInputStream());

        StringBuilder head = new StringBuilder();
        head.append(originalRequest.method).append(' ').append(url.pathAndQuery).append(" HTTP/1.1\r\n");
        if (originalRequest.headers.get("Host") == null) {
            // The port is added only when it is not the scheme's default: https on 8443 appends
            // :8443, https on 443 or http on 80 appends nothing.
            boolean defaultPort = url.port == (url.scheme.equals("https") ? 443 : 80);
            head.append("Host: ").append(url.host).append(defaultPort ? "" : ":" + url.port).append("\r\n");
        }
        String[] namesAndValues = originalRequest.headers.namesAndValues;
        for (int i = 0; i < namesAndValues.length; i += 2) {
            head.append(namesAndValues[i]).append(": ").append(namesAndValues[i + 1]).append("\r\n");
        }
        head.append("\r\n");
        output.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        output.flush();

        String statusLine = readLine();
        // At most three parts, so a reason phrase with spaces stays whole: HTTP/1.1 404 Not Found
        // gives code 404.
        String[] status = statusLine.split(" ", 3);
        int code;
        try {
            code = status.length >= 2 && status[0].startsWith("HTTP/1.") ? Integer.parseInt(status[1]) : -1;
        } catch (NumberFormatException e) {
            code = -1;
        }
        // A missing or non-numeric code is -1 here, so any malformed line and any code below 100
        // fail.
        if (code < 100) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        ArrayList<String> headers = new ArrayList<>();
        // Header lines run until the blank line that ends the head; a line without a colon, or
        // starting with one, is rejected.
        for (String line = readLine(); !line.isEmpty(); line = readLine()) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                throw new ProtocolException("Unexpected header: " + line);
            }
            headers.add(line.substring(0, colon).trim());
            headers.add(line.substring(colon + 1).trim());
        }
        return new HttpResponse(code, new Headers(headers.toArray(new String[0])), null);
    }

    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reads byte by byte so nothing past the line is consumed; end of stream fails, and a
        // trailing carriage return is dropped, so CRLF and bare LF both end a line.
        for (int b = input.read(); b != '\n'; b = input.read()) {
            if (b == -1) {
                throw new IOException("unexpected end of stream");
            }
            line.write(b);
        }
        String text = line.toString("ISO-8859-1");
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }
}
