/*
 * The transport providers of the process. Providers that are not available are left out when
 * registered; after refreshProviders, provider() is the one of highest priority, or null if none.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public final class ChannelProviderRegistry {
    public static final Logger logger = Logger.getLogger(ChannelProviderRegistry.class.getName());
    public static ChannelProviderRegistry instance;

    private final List<ChannelTransportProvider> registered = new ArrayList<>();
    private List<ChannelTransportProvider> effective = Collections.emptyList();

    public synchronized void register(ChannelTransportProvider provider) {
        Preconditions.checkArgument(provider, "isAvailable() returned false: %s", provider.isAvailable());
        registered.add(provider);
    }

    public synchronized void refreshProviders() {
        List<ChannelTransportProvider> sorted = new ArrayList<>(registered);
        sorted.sort(new ChannelProviderPriority());
        effective = Collections.unmodifiableList(sorted);
    }

    public synchronized ChannelTransportProvider provider() {
        return effective.isEmpty() ? null : effective.get(0);
    }
}
