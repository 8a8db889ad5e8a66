package com.belrorix.camerakit.internal;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Objects;

// One way to reach a server: the proxy to go through and the address to connect to.
public final class Route {
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Proxy proxy, InetSocketAddress socketAddress) {
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Route && ((Route) other).proxy.equals(proxy)
                && ((Route) other).socketAddress.equals(socketAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(proxy, socketAddress);
    }

    @Override
    public String toString() {
        return "Route{" + socketAddress + "}";
    }
}
