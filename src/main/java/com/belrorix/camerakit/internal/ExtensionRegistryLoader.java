package com.belrorix.camerakit.internal;

/*
 * The class of the full extension registry, when one is loaded next to the lite runtime; none is,
 * so LiteExtensionRegistry settles on its empty registry.
 */
public final class ExtensionRegistryLoader {
    public static volatile Class registryClass;

    private ExtensionRegistryLoader() {
    }
}
