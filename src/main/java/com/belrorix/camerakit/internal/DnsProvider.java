package com.belrorix.camerakit.internal;

// Resolves names for the channel; registered with the DnsProviderRegistry.
public interface DnsProvider {
}
