/*
 * A comparator that sorts transport providers by descending priority.
 */
package com.belrorix.camerakit.internal;

import java.util.Comparator;

// Orders transport providers highest priority first.
public final class ChannelProviderPriority implements Comparator<ChannelTransportProvider> {
    @Override
    public int compare(ChannelTransportProvider first, ChannelTransportProvider second) {
        // The arguments are swapped, so a provider with priority 5 sorts before one with priority
        // 1.
        return Integer.compare(second.priority(), first.priority());
    }
}
