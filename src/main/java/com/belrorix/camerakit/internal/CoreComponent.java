/*
 * Of all its constructor arguments, only coreSupplier is kept; every other argument, dependencies
 * included, is dropped when construction ends.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// A lens core component: the supplier of its lens core (its other settings are taken and not kept).
public final class CoreComponent {
    public final CoreSupplier coreSupplier;
    public final Provider lensCoreSupplier;

    public CoreComponent(CoreDependencies dependencies, LensStorageConfig storageConfig, ContextSource contextSource, ReportMode reportMode, ResourceResolver resourceResolver, ErrorHandler errorHandler, Action coreAction, CoreAttachment coreAttachment, CoreSupplier coreSupplier, FallbackGestureHandler fallbackGestureHandler, Boolean debugOverlayEnabled, Boolean profilingEnabled, TrackingConfiguration trackingConfiguration, Boolean lowPowerMode, Observable2 activeSignal, Boolean nativeCrashReportingEnabled, Boolean networkingEnabled, Boolean audioEnabled, Boolean touchEnabled, Observable2 processingDisplayRotation, Observable2 defaultDisplayRotation, Boolean persistenceEnabled, CrashCrumbPicker crashCrumbPicker, Consumer analyticsEventConsumer) {
        this.coreSupplier = coreSupplier;
        // The same supplier object is also wrapped in an InstanceProvider, so it can go where a
        // Provider is expected while coreSupplier keeps its own type.
        this.lensCoreSupplier = new InstanceProvider(coreSupplier);
    }
}
