/*
 * Holds registered DNS providers and a name-to-provider map that selectProvider rebuilds from
 * them. addProvider only adds to the set, so findProvider sees a new provider only after
 * selectProvider runs again. The map reference is replaced as a whole under the lock, which lets
 * findProvider read it once and search outside the lock.
 */
package com.belrorix.camerakit.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.logging.Logger;

public final class DnsProviderRegistry {
    public static DnsProviderRegistry instance;
    public static final Logger logger = Logger.getLogger(DnsProviderRegistry.class.getName());
    public String currentProvider;
    public final LinkedHashSet providers;
    public ProviderMap providerMap;

    public DnsProviderRegistry() {
        currentProvider = "unknown";
        providers = new LinkedHashSet();
        providerMap = ProviderMap.EMPTY;
    }

    /**
     * Returns null for a null name; names are lowercased with Locale.US so lookups ignore case the
     * same way on every device locale.
     */
    public final DnsProvider findProvider(String name) {
        ProviderMap current;
        if (name == null) {
            return null;
        }
        synchronized (this) {
            current = this.providerMap;
        }
        return (DnsProvider) current.get(name.toLowerCase(Locale.US));
    }

    public final synchronized void addProvider(DnsProvider provider) {
        // A null provider throws NullPointerException; adding the same provider twice leaves one
        // entry in the set.
        provider.getClass();
        providers.add(provider);
    }

    /**
     * Every provider is stored under the key "dns", so the first one added wins. With any
     * providers, current becomes "dns"; with none it stays "unknown" and the new map is empty.
     */
    public final synchronized void selectProvider() {
        String current;
        HashMap newProviders = new HashMap();
        current = "unknown";
        Iterator iterator = providers.iterator();
        int currentPriority = Integer.MIN_VALUE;
        while (iterator.hasNext()) {
            DnsProvider provider = (DnsProvider) iterator.next();
            provider.getClass();
            String name = "dns";
            if (((DnsProvider) newProviders.get(name)) == null) {
                newProviders.put(name, provider);
            }
            if (currentPriority < 5) {
                current = name;
                currentPriority = 5;
            }
        }
        providerMap = ProviderMap.of(newProviders);
        currentProvider = current;
    }
}
