/*
 * Keeps the resource manager, schedulers, two clocks and the lens core it is built with, plus an
 * optional camera API value; it declares no methods.
 */
package com.belrorix.camerakit.internal;

// Loads the resources of one lens core through the resource manager.
public final class DefaultResourceLoader implements ResourceLoader {
    public final CoreResourceManager coreResourceManager;
    /**
     * A boxed Integer, so it may be null; it is stored as passed.
     */
    public final Integer optionalCamera2Api;
    public final QualifiedSchedulers qualifiedSchedulers;
    /**
     * Two separate clocks are kept, primary and secondary, each as given.
     */
    public final Clock secondaryTimeSource;
    public final Clock primaryTimeSource;
    public final ComponentHost lensCore;

    public DefaultResourceLoader(CoreResourceManager coreResourceManager, Integer optionalCamera2Api, QualifiedSchedulers qualifiedSchedulers, Clock secondaryTimeSource, Clock primaryTimeSource, ComponentHost lensCore) {
        this.coreResourceManager = coreResourceManager;
        this.optionalCamera2Api = optionalCamera2Api;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.secondaryTimeSource = secondaryTimeSource;
        this.primaryTimeSource = primaryTimeSource;
        this.lensCore = lensCore;
    }
}
