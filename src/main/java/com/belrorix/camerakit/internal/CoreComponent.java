package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// A lens core component: its settings, and the supplier of its lens core.
public final class CoreComponent {
    public final CoreDependencies dependencies;
    public final LensStorageConfig storageConfig;
    public final ContextSource contextSource;
    public final ReportMode reportMode;
    public final ResourceResolver resourceResolver;
    public final ErrorHandler errorHandler;
    public final Action coreAction;
    public final CoreAttachment coreAttachment;
    public final CoreSupplier coreSupplier;
    public final FallbackGestureHandler fallbackGestureHandler;
    public final Boolean debugOverlayEnabled;
    public final Boolean profilingEnabled;
    public final TrackingConfiguration trackingConfiguration;
    public final Boolean lowPowerMode;
    public final Observable2 activeSignal;
    public final Boolean nativeCrashReportingEnabled;
    public final Boolean networkingEnabled;
    public final Boolean audioEnabled;
    public final Boolean touchEnabled;
    public final Observable2 processingDisplayRotation;
    public final Observable2 defaultDisplayRotation;
    public final Boolean persistenceEnabled;
    public final CrashCrumbPicker crashCrumbPicker;
    public final Consumer analyticsEventConsumer;
    public final Provider lensCoreSupplier;

    public CoreComponent(CoreDependencies dependencies, LensStorageConfig storageConfig, ContextSource contextSource, ReportMode reportMode, ResourceResolver resourceResolver, ErrorHandler errorHandler, Action coreAction, CoreAttachment coreAttachment, CoreSupplier coreSupplier, FallbackGestureHandler fallbackGestureHandler, Boolean debugOverlayEnabled, Boolean profilingEnabled, TrackingConfiguration trackingConfiguration, Boolean lowPowerMode, Observable2 activeSignal, Boolean nativeCrashReportingEnabled, Boolean networkingEnabled, Boolean audioEnabled, Boolean touchEnabled, Observable2 processingDisplayRotation, Observable2 defaultDisplayRotation, Boolean persistenceEnabled, CrashCrumbPicker crashCrumbPicker, Consumer analyticsEventConsumer) {
        this.dependencies = dependencies;
        this.storageConfig = storageConfig;
        this.contextSource = contextSource;
        this.reportMode = reportMode;
        this.resourceResolver = resourceResolver;
        this.errorHandler = errorHandler;
        this.coreAction = coreAction;
        this.coreAttachment = coreAttachment;
        this.coreSupplier = coreSupplier;
        this.fallbackGestureHandler = fallbackGestureHandler;
        this.debugOverlayEnabled = debugOverlayEnabled;
        this.profilingEnabled = profilingEnabled;
        this.trackingConfiguration = trackingConfiguration;
        this.lowPowerMode = lowPowerMode;
        this.activeSignal = activeSignal;
        this.nativeCrashReportingEnabled = nativeCrashReportingEnabled;
        this.networkingEnabled = networkingEnabled;
        this.audioEnabled = audioEnabled;
        this.touchEnabled = touchEnabled;
        this.processingDisplayRotation = processingDisplayRotation;
        this.defaultDisplayRotation = defaultDisplayRotation;
        this.persistenceEnabled = persistenceEnabled;
        this.crashCrumbPicker = crashCrumbPicker;
        this.analyticsEventConsumer = analyticsEventConsumer;
        this.lensCoreSupplier = new InstanceProvider(coreSupplier);
    }
}
