/*
 * Builds a service channel to target over TLS sockets (or plaintext when asked), with the
 * executors its transport and timers run on; the shared settings are in delegate.
 */
package com.belrorix.camerakit.internal;

import javax.net.ssl.SSLSocketFactory;

public final class SecureChannelBuilder {
    public final ChannelBuilderCore delegate;
    public ExecutorPool transportExecutorPool;
    public ExecutorPool scheduledExecutorPool;
    public SSLSocketFactory sslSocketFactory;
    public TransportSecurity negotiationType = TransportSecurity.TLS;

    public SecureChannelBuilder(String target) {
        this.delegate = new ChannelBuilderCore(target);
    }
}
