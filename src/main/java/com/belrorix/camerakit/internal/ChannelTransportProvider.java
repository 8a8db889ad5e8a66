/*
 * The transport the SDK's service channels run over (HTTP/2 over sockets). It is always available
 * and ranks by its priority among the providers ChannelProviderRegistry finds.
 */
package com.belrorix.camerakit.internal;

public class ChannelTransportProvider {
    public boolean isAvailable() {
        return true;
    }

    public int priority() {
        return 5;
    }

    @Override
    public String toString() {
        return getClass().getName() + "(priority=" + priority() + ")";
    }
}
