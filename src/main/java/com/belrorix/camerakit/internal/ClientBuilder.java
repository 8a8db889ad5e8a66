/*
 * A mutable, field-by-field settings holder for an HTTP client. Its fields are prefilled from
 * JVM-wide defaults and fixed values when the builder is created.
 */
package com.belrorix.camerakit.internal;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

// The settings of an HttpClient being made. Settings typed Object are carried from client to
// client but not acted on by the calls here.
public final class ClientBuilder {
    /**
     * Each builder gets its own new dispatcher.
     */
    public CallDispatcher dispatcher = new CallDispatcher();
    public Object connectionPool;
    /**
     * Raw lists that keep insertion order and accept any element type.
     */
    public final ArrayList interceptors = new ArrayList<>();
    public final ArrayList networkInterceptors = new ArrayList<>();
    public CallEventListener.Factory eventListenerFactory = Pools2.emptyEventListenerFactory();
    /**
     * Retrying and both kinds of redirect start enabled.
     */
    public boolean retryOnConnectionFailure = true;
    public Object authenticator;
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
    public Object cookieJar;
    public Object dns;
    public Proxy proxy;
    /**
     * These defaults are read from the JVM's global ProxySelector, SocketFactory, SSLSocketFactory
     * and hostname verifier once, at construction.
     */
    public ProxySelector proxySelector = ProxySelector.getDefault();
    public Object proxyAuthenticator;
    public SocketFactory socketFactory = SocketFactory.getDefault();
    public SSLSocketFactory sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
    /**
     * Starts as an immutable empty list, so add throws; assign a new list to change it.
     */
    public List connectionSpecs = Collections.emptyList();
    /**
     * Also immutable, holding only HTTP_1_1; replace the list rather than adding to it.
     */
    public List protocols = Collections.singletonList(Protocol.HTTP_1_1);
    public HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    public Object certificatePinner;
    /**
     * callTimeout starts at 0, while the connect, read and write timeouts start at 10_000 each.
     */
    public int callTimeout;
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
    public int writeTimeout = 10_000;
    public long minWebSocketMessageToCompress = 1024;
    public Object routeDatabase;
}
