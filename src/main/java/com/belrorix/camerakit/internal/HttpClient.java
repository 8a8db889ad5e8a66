/*
 * Holds an HTTP client's settings, all copied once from a ClientBuilder in the constructor into
 * final fields, so a different setting means a new client. Only the two interceptor lists are
 * copied into new unmodifiable lists. The builder's later changes to those lists don't reach the
 * client, and callers can't add to them. Every other field, the connection spec and protocol lists
 * included, keeps the builder's reference as given.
 */
package com.belrorix.camerakit.internal;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

// An HTTP client's settings, fixed when it is made; timeouts are in milliseconds, 0 for none.
public final class HttpClient {
    public final CallDispatcher dispatcher;
    public final Object connectionPool;
    /**
     * Application interceptors in the builder's order, as an unmodifiable copy.
     */
    public final List interceptors;
    /**
     * Network interceptors in the builder's order, as an unmodifiable copy.
     */
    public final List networkInterceptors;
    public final CallEventListener.Factory eventListenerFactory;
    public final boolean retryOnConnectionFailure;
    public final Object authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final Object cookieJar;
    public final Object dns;
    public final Proxy proxy;
    public final ProxySelector proxySelector;
    public final Object proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final SSLSocketFactory sslSocketFactory;
    public final List connectionSpecs;
    public final List protocols;
    public final HostnameVerifier hostnameVerifier;
    public final Object certificatePinner;
    public final int callTimeout;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final long minWebSocketMessageToCompress;
    public final Object routeDatabase;

    public HttpClient(ClientBuilder builder) {
        this.dispatcher = builder.dispatcher;
        this.connectionPool = builder.connectionPool;
        // Copies into a fresh ArrayList before wrapping it. Wrapping alone would give a view that
        // still shows the builder's later edits.
        this.interceptors = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(builder.interceptors));
        this.networkInterceptors = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(builder.networkInterceptors));
        this.eventListenerFactory = builder.eventListenerFactory;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.authenticator = builder.authenticator;
        this.followRedirects = builder.followRedirects;
        this.followSslRedirects = builder.followSslRedirects;
        this.cookieJar = builder.cookieJar;
        this.dns = builder.dns;
        this.proxy = builder.proxy;
        this.proxySelector = builder.proxySelector;
        this.proxyAuthenticator = builder.proxyAuthenticator;
        this.socketFactory = builder.socketFactory;
        this.sslSocketFactory = builder.sslSocketFactory;
        // Not copied: the client shares this list with the builder, so any later change to the
        // builder's list shows here too.
        this.connectionSpecs = builder.connectionSpecs;
        // Shared with the builder in the same way as the connection specs.
        this.protocols = builder.protocols;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.certificatePinner = builder.certificatePinner;
        this.callTimeout = builder.callTimeout;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.minWebSocketMessageToCompress = builder.minWebSocketMessageToCompress;
        this.routeDatabase = builder.routeDatabase;
    }
}
