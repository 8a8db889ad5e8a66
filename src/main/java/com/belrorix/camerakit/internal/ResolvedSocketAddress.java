package com.belrorix.camerakit.internal;

// A socket address whose host name has been resolved.
public interface ResolvedSocketAddress {
}
