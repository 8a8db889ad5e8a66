/*
 * Keeps the position provider for system UI elements, the configuration repository and the lens
 * core in final fields, set once in the constructor; it declares no methods of its own.
 */
package com.belrorix.camerakit.internal;

// The lens state handler of one lens core.
public final class DefaultLensStateHandler implements LensStateHandler {
    public final SystemUiElementsPositionProvider systemUiElementsPositionProvider;
    public final ConfigurationRepository configurationRepository;
    public final ComponentHost lensCore;

    public DefaultLensStateHandler(SystemUiElementsPositionProvider systemUiElementsPositionProvider, ConfigurationRepository configurationRepository, ComponentHost lensCore) {
        this.systemUiElementsPositionProvider = systemUiElementsPositionProvider;
        this.configurationRepository = configurationRepository;
        this.lensCore = lensCore;
    }
}
