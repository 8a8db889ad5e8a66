/*
 * Gives each lens core setting a public mutable field that stays null until it is assigned. The
 * flags are boxed Booleans, so a flag that was never set differs from false. Only dependencies is
 * fixed when the builder is made.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.util.Set;

// Collects the settings of a lens core component.
public final class CoreBuilder {
    public final CoreDependencies dependencies;
    public LensStorageConfig storageConfig;
    public ContextSource contextSource;
    public ReportMode reportMode;
    public ResourceResolver resourceResolver;
    public ErrorHandler errorHandler;
    public Action coreAction;
    public CoreAttachment coreAttachment;
    public CoreSupplier coreSupplier;
    public FallbackGestureHandler fallbackGestureHandler;
    public Boolean debugOverlayEnabled;
    public Boolean profilingEnabled;
    public TrackingConfiguration trackingConfiguration;
    public Boolean lowPowerMode;
    public Observable2 activeSignal;
    public Boolean nativeCrashReportingEnabled;
    public Boolean networkingEnabled;
    public Boolean audioEnabled;
    public Boolean touchEnabled;
    public Observable2 processingDisplayRotation;
    public Observable2 defaultDisplayRotation;
    public Boolean persistenceEnabled;
    public CrashCrumbPicker crashCrumbPicker;
    public Consumer analyticsEventConsumer;

    public CoreBuilder(CoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * The set is neither read nor stored; the same builder is returned so calls can chain.
     */
    public CoreBuilder withUriDataHandlerFactories(Set uriDataHandlerFactories) {
        return this;
    }
}
