/*
 * Bridges SocketRequest objects to WebSocket connections and turns connection events back into
 * SocketEvent callbacks. A request with no subscription id header opens a new socket and stores
 * its SocketEntry under request.id. A request whose header names a stored id sends its body on
 * that socket. A closing request emits a close event, cancels the call and drops the entry. The
 * socket listener callbacks find a socket's entry by scanning the shared sockets map and forward
 * events to its consumer, and dispose cancels every stored call.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.net.ProtocolException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class WebSocketSubscriptionHandler extends WebSocketListener implements WebSocketBridge, Disposable {

    /**
     * Written by dispose and reported by isDisposed; volatile so the flag is visible across
     * threads.
     */
    public volatile boolean disposed;

    public final HttpClient httpClient;

    /**
     * Keyed by request id; each value is a SocketEntry holding the request, its socket and the
     * consumer that receives events.
     */
    public final ConcurrentHashMap sockets;

    public WebSocketSubscriptionHandler(HttpClient okHttpClient) {
        this.httpClient = okHttpClient;
        this.sockets = new ConcurrentHashMap<>();
    }

    public final void handleRequest(SocketRequest request, Consumer resultConsumer) {
        Checks.checkNotNullParameter(resultConsumer, "onResponse");
        if (!request.closing) {
            String subId = (String) request.headers.get(":websocket_subscription_id");
            // No subscription id header means this request opens a new connection rather than
            // writing to an existing one.
            if (subId == null) {
                RequestBuilder requestBuilder = new RequestBuilder().url(request.url);
                // An optional protocols header becomes Sec-WebSocket-Protocol after its name and
                // value pass the header checks.
                String protocols = (String) request.headers.get(":websocket_protocols");
                if (protocols != null) {
                    HeadersBuilder requestHeaders = requestBuilder.headers;
                    requestHeaders.getClass();
                    HeaderChecks.checkName("Sec-WebSocket-Protocol");
                    HeaderChecks.checkValue(protocols, "Sec-WebSocket-Protocol");
                    requestHeaders.addLenient("Sec-WebSocket-Protocol", protocols);
                }
                HttpClient client = this.httpClient;
                HttpRequest build = requestBuilder.build();
                // The handler itself is the socket's listener, so onMessage, onClosing and
                // onClosed below receive its events. The compression threshold follows the shared
                // client.
                WebSocket webSocket = new WebSocket(TaskRunner.INSTANCE, build, this, new Random(), 0,
                        client.minWebSocketMessageToCompress);
                // The caller may not set Sec-WebSocket-Extensions because the handshake below sets
                // it. Such a socket is failed without connecting but is still stored under its id.
                if (build.headers.get("Sec-WebSocket-Extensions") != null) {
                    webSocket.failWebSocket(
                            new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
                } else {
                    // A per-socket client copies the shared client's settings and shares its
                    // dispatcher and connection pool.
                    ClientBuilder clientBuilder = new ClientBuilder();
                    clientBuilder.dispatcher = client.dispatcher;
                    clientBuilder.connectionPool = client.connectionPool;
                    ArrayList interceptors = clientBuilder.interceptors;
                    Lists.addAll(client.interceptors, interceptors);
                    ArrayList networkInterceptors = clientBuilder.networkInterceptors;
                    Lists.addAll(client.networkInterceptors, networkInterceptors);
                    clientBuilder.eventListenerFactory = client.eventListenerFactory;
                    clientBuilder.retryOnConnectionFailure = client.retryOnConnectionFailure;
                    clientBuilder.authenticator = client.authenticator;
                    clientBuilder.followRedirects = client.followRedirects;
                    clientBuilder.followSslRedirects = client.followSslRedirects;
                    clientBuilder.cookieJar = client.cookieJar;
                    clientBuilder.dns = client.dns;
                    clientBuilder.proxy = client.proxy;
                    clientBuilder.proxySelector = client.proxySelector;
                    clientBuilder.proxyAuthenticator = client.proxyAuthenticator;
                    clientBuilder.socketFactory = client.socketFactory;
                    clientBuilder.sslSocketFactory = client.sslSocketFactory;
                    clientBuilder.connectionSpecs = client.connectionSpecs;
                    clientBuilder.protocols = client.protocols;
                    clientBuilder.hostnameVerifier = client.hostnameVerifier;
                    clientBuilder.certificatePinner = client.certificatePinner;
                    clientBuilder.callTimeout = client.callTimeout;
                    clientBuilder.connectTimeout = client.connectTimeout;
                    clientBuilder.readTimeout = client.readTimeout;
                    clientBuilder.writeTimeout = client.writeTimeout;
                    clientBuilder.minWebSocketMessageToCompress = client.minWebSocketMessageToCompress;
                    clientBuilder.routeDatabase = client.routeDatabase;
                    // This later assignment wins, so the event listener factory copied from the
                    // shared client never reaches the new client.
                    clientBuilder.eventListenerFactory = Pools2.emptyEventListenerFactory();
                    List defaultProtocols = WebSocket.PROTOCOLS;
                    Checks.checkNotNullParameter(defaultProtocols, "protocols");
                    ArrayList arrayList = new ArrayList<>(defaultProtocols);
                    Protocol protocol = Protocol.H2_PRIOR_KNOWLEDGE;
                    // The list must include h2_prior_knowledge or http/1.1, h2_prior_knowledge
                    // must stand alone, and http/1.0 and null are refused. A list of just http/1.1
                    // passes all four checks.
                    if (!arrayList.contains(protocol) && !arrayList.contains(Protocol.HTTP_1_1)) {
                        String message = ("protocols must contain h2_prior_knowledge or http/1.1: " + arrayList)
                                .toString();
                        throw new IllegalArgumentException(message);
                    }
                    if (arrayList.contains(protocol) && arrayList.size() > 1) {
                        String message = ("protocols containing h2_prior_knowledge cannot use other protocols: "
                                + arrayList).toString();
                        throw new IllegalArgumentException(message);
                    }
                    if (arrayList.contains(Protocol.HTTP_1_0)) {
                        String message = ("protocols must not contain http/1.0: " + arrayList).toString();
                        throw new IllegalArgumentException(message);
                    }
                    if (arrayList.contains(null)) {
                        throw new IllegalArgumentException("protocols must not contain null");
                    }
                    // SPDY_3 is dropped silently rather than rejected.
                    arrayList.remove(Protocol.SPDY_3);
                    // When the checked list differs from the copied protocols, the copied route
                    // database is discarded instead of carried into the new client.
                    if (!arrayList.equals(clientBuilder.protocols)) {
                        clientBuilder.routeDatabase = null;
                    }
                    List unmodifiableList = Collections.unmodifiableList(arrayList);
                    Checks.checkNotNullExpressionValue(unmodifiableList, "unmodifiableList(protocolsCopy)");
                    clientBuilder.protocols = unmodifiableList;
                    HttpClient httpClient2 = new HttpClient(clientBuilder);
                    new LinkedHashMap<>();
                    HttpUrl url = build.url;
                    String method = build.method;
                    RequestBody requestBody = build.body;
                    Map tags;
                    // Tags are copied into a new mutable map, so the original request's map is not
                    // changed.
                    if (build.tags.isEmpty()) {
                        tags = new LinkedHashMap<>();
                    } else {
                        Map existingTags = build.tags;
                        tags = new LinkedHashMap<>(existingTags);
                    }
                    // Each handshake header is removed before it is added. Any caller value for
                    // Upgrade, Connection, Sec-WebSocket-Key, Sec-WebSocket-Version or
                    // Sec-WebSocket-Extensions is therefore replaced rather than duplicated. The
                    // key comes from the socket.
                    HeadersBuilder headerBuilder = build.headers.newBuilder();
                    HeaderChecks.checkName("Upgrade");
                    HeaderChecks.checkValue("websocket", "Upgrade");
                    headerBuilder.removeAll("Upgrade");
                    headerBuilder.addLenient("Upgrade", "websocket");
                    HeaderChecks.checkName("Connection");
                    HeaderChecks.checkValue("Upgrade", "Connection");
                    headerBuilder.removeAll("Connection");
                    headerBuilder.addLenient("Connection", "Upgrade");
                    String key = webSocket.key;
                    Checks.checkNotNullParameter(key, "value");
                    HeaderChecks.checkName("Sec-WebSocket-Key");
                    HeaderChecks.checkValue(key, "Sec-WebSocket-Key");
                    headerBuilder.removeAll("Sec-WebSocket-Key");
                    headerBuilder.addLenient("Sec-WebSocket-Key", key);
                    HeaderChecks.checkName("Sec-WebSocket-Version");
                    HeaderChecks.checkValue("13", "Sec-WebSocket-Version");
                    headerBuilder.removeAll("Sec-WebSocket-Version");
                    headerBuilder.addLenient("Sec-WebSocket-Version", "13");
                    HeaderChecks.checkName("Sec-WebSocket-Extensions");
                    HeaderChecks.checkValue("permessage-deflate", "Sec-WebSocket-Extensions");
                    headerBuilder.removeAll("Sec-WebSocket-Extensions");
                    headerBuilder.addLenient("Sec-WebSocket-Extensions", "permessage-deflate");
                    if (url == null) {
                        throw new IllegalStateException("url == null");
                    }
                    Headers headers = headerBuilder.build();
                    Map immutableTags;
                    // Empty tags share EmptyMap.INSTANCE; otherwise an unmodifiable copy is taken,
                    // so later changes to tags do not reach the request.
                    if (tags.isEmpty()) {
                        immutableTags = EmptyMap.INSTANCE;
                    } else {
                        immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                        Checks.checkNotNullExpressionValue(immutableTags,
                                "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
                    }
                    HttpRequest request2 = new HttpRequest(url, method, headers, requestBody, immutableTags);
                    RealCall call = new RealCall(httpClient2, request2, true);
                    // The call is stored on the socket so an explicit close or dispose can cancel
                    // it later.
                    webSocket.call = call;
                    SocketCallback callback = new SocketCallback(webSocket, request2);
                    // The flag keeps the same call from being enqueued twice; a second attempt
                    // throws.
                    if (!call.executed.compareAndSet(false, true)) {
                        throw new IllegalStateException("Already Executed");
                    }
                    HttpPlatform platform = HttpPlatform.INSTANCE;
                    call.callStackTrace = HttpPlatform.INSTANCE.captureCallStack();
                    call.eventListener.getClass();
                    // The handshake runs asynchronously on the dispatcher, so this method returns
                    // before the socket is open.
                    httpClient2.dispatcher.enqueue(new Task(call, callback));
                }
                ConcurrentHashMap socketMap = this.sockets;
                String id = request.id;
                // The entry is stored whether or not the handshake was started. An id already
                // present is overwritten, and the earlier socket's call is not cancelled here.
                socketMap.put(id, new SocketEntry(id, request, webSocket, resultConsumer));
                return;
            }
            // An empty subscription id, or one with no stored entry, is ignored with no reply to
            // the consumer.
            if (subId.length() > 0) {
                SocketEntry subscription = (SocketEntry) this.sockets.get(subId);
                if (subscription != null) {
                    // application/octet-stream bodies go out as raw bytes with code 2. Any other
                    // content type is decoded as UTF-8 and sent as text with code 1.
                    if (request.contentType.equals("application/octet-stream")) {
                        ByteString empty = ByteString.EMPTY;
                        ByteString payload = ByteStringFactory.of(request.body);
                        subscription.webSocket.send(2, payload);
                        return;
                    }
                    byte[] body = request.body;
                    Charset charset = Charsets.UTF_8;
                    // Decoding and then re-encoding turns malformed UTF-8 into replacement
                    // characters, and the decoded string is cached on the payload.
                    String str = new String(body, charset);
                    WebSocket ws = subscription.webSocket;
                    byte[] bytes = str.getBytes(charset);
                    Checks.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    ByteString payload = new ByteString(bytes);
                    payload.utf8 = str;
                    ws.send(1, payload);
                    return;
                }
            }
        } else {
            // A closing request notifies the consumer before cancelling. Its close event carries
            // no close code or reason headers, unlike those from the callbacks below.
            SocketEntry subscription = (SocketEntry) this.sockets.get(request.id.toString());
            if (subscription != null) {
                Consumer consumer = subscription.consumer;
                SocketRequest socketRequest = subscription.request;
                EmptyMap headers = EmptyMap.INSTANCE;
                byte[] body = EmptyBuffers.EMPTY;
                consumer.accept(new SocketEvent(socketRequest, 3, "WebSocket Close", headers, body,
                        "application/json"));
                RealCall call = subscription.webSocket.call;
                Checks.checkNotNull(call);
                call.cancel();
                // With the entry removed, later listener callbacks for this socket find nothing
                // and send no further events.
                this.sockets.remove(request.id.toString());
            }
        }
    }

    /**
     * Forwards the peer's close code and reason as headers. The entry stays stored, so a later
     * onClosed sends a second close event for the same socket.
     */
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        SocketEntry socketEntry = findEntry(webSocket);
        if (socketEntry != null) {
            Consumer consumer = socketEntry.consumer;
            if (consumer != null) {
                SocketRequest socketRequest = socketEntry.request;
                String closeCode = String.valueOf(code);
                Map map = Maps.mapOf(new Pair(":websocket_close_code", closeCode),
                        new Pair(":websocket_close_reason", reason));
                byte[] body = EmptyBuffers.EMPTY;
                consumer.accept(new SocketEvent(socketRequest, 3, "WebSocket Close", map, body, "application/json"));
            }
        }
    }

    /**
     * Consumers get no close event from dispose, unlike from an explicit closing request.
     */
    @Override
    public final void dispose() {
        this.disposed = true;
        synchronized (this.sockets) {
            for (Object value : this.sockets.values()) {
                Checks.checkNotNullExpressionValue(value, "next(...)");
                RealCall call = ((SocketEntry) value).webSocket.call;
                Checks.checkNotNull(call);
                call.cancel();
            }
            this.sockets.clear();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Linear scan that compares each entry's socket by equals and returns the first match or null,
     * so its cost grows with the number of open sockets.
     */
    public final SocketEntry findEntry(WebSocketRef webSocketRef) {
        for (Object value : this.sockets.values()) {
            Checks.checkNotNullExpressionValue(value, "next(...)");
            SocketEntry subscription = (SocketEntry) value;
            if (subscription.webSocket.equals(webSocketRef)) {
                return subscription;
            }
        }
        return null;
    }

    /**
     * Text frames reach the consumer as UTF-8 bytes with code 1 and an application/json content
     * type, whatever the text holds. Messages from unknown sockets are ignored.
     */
    public final void onMessage(WebSocketRef webSocketRef, String str) {
        Checks.checkNotNullParameter(webSocketRef, "webSocket");
        SocketEntry socketEntry = findEntry(webSocketRef);
        if (socketEntry != null) {
            Consumer consumer = socketEntry.consumer;
            if (consumer != null) {
                SocketRequest socketRequest = socketEntry.request;
                EmptyMap map = EmptyMap.INSTANCE;
                byte[] bytes = str.getBytes(Charsets.UTF_8);
                Checks.checkNotNullExpressionValue(bytes, "getBytes(...)");
                consumer.accept(new SocketEvent(socketRequest, 1, "WebSocket Message", map, bytes,
                        "application/json"));
            }
        }
    }

    /**
     * Sends the same close event as onClosing, including code and reason, and also leaves the
     * entry stored.
     */
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        Checks.checkNotNullParameter(webSocket, "webSocket");
        SocketEntry socketEntry = findEntry(webSocket);
        if (socketEntry != null) {
            Consumer consumer = socketEntry.consumer;
            if (consumer != null) {
                SocketRequest socketRequest = socketEntry.request;
                String closeCode = String.valueOf(code);
                Map map = Maps.mapOf(new Pair(":websocket_close_code", closeCode),
                        new Pair(":websocket_close_reason", reason));
                byte[] body = EmptyBuffers.EMPTY;
                consumer.accept(new SocketEvent(socketRequest, 3, "WebSocket Close", map, body, "application/json"));
            }
        }
    }
}
