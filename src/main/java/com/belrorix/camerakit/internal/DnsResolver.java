/*
 * Resolves an InetSocketAddress to a ResolvedSocketAddress and may throw UnknownHostException.
 */
package com.belrorix.camerakit.internal;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public interface DnsResolver {
    ResolvedSocketAddress resolve(InetSocketAddress address) throws UnknownHostException;
}
