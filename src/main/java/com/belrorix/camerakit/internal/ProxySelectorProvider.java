/*
 * Returns the JVM-wide default ProxySelector, read again on each get.
 */
package com.belrorix.camerakit.internal;

import java.net.ProxySelector;

public final class ProxySelectorProvider implements Provider {

    @Override
    public final Object get() {
        return ProxySelector.getDefault();
    }
}
