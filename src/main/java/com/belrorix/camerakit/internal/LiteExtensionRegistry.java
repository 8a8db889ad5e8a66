/*
 * Supplies one lazily created, process-wide registry: the first call tries to get one reflectively
 * from the class held by ExtensionRegistryLoader and otherwise settles on the shared EMPTY
 * registry.
 */
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.Map;

public final class LiteExtensionRegistry {
    /**
     * volatile, so the unlocked fast-path read sees a fully published instance.
     */
    public static volatile LiteExtensionRegistry globalInstance;
    public static final LiteExtensionRegistry EMPTY = new LiteExtensionRegistry();

    public LiteExtensionRegistry() {
        Map map = Collections.EMPTY_MAP;
    }

    public static LiteExtensionRegistry getGlobalInstance() {
        LiteExtensionRegistry current = globalInstance;
        if (current == null) {
            // Double-checked: the field is read again under the class lock, so only one thread
            // ever installs the instance.
            synchronized (LiteExtensionRegistry.class) {
                LiteExtensionRegistry extensionRegistry = globalInstance;
                if (extensionRegistry == null) {
                    Class registryClass = ExtensionRegistryLoader.registryClass;
                    extensionRegistry = null;
                    if (registryClass != null) {
                        try {
                            // Calls the static no-argument getEmptyRegistry; any failure,
                            // including a result of the wrong type, is caught and leads to EMPTY.
                            extensionRegistry = (LiteExtensionRegistry) registryClass
                                    .getDeclaredMethod("getEmptyRegistry", (Class[]) null)
                                    .invoke(null, (Object[]) null);
                        } catch (Exception e) {
                            // Falls back to the empty registry below.
                        }
                    }
                    if (extensionRegistry == null) {
                        extensionRegistry = EMPTY;
                    }
                    // Once set, later calls return this instance without taking the lock.
                    globalInstance = extensionRegistry;
                }
                return extensionRegistry;
            }
        }
        return current;
    }
}
