/*
 * Implements AdjustmentsComponent.Processor on top of a core AdjustmentsComponent.Processor. Input, output,
 * availability and capability calls go straight to the delegate after null checks. apply rewraps
 * an Applied result with an AppliedAdjustmentController built from this object's stream, reporter,
 * scheduler and disposer, and registers it in pendingAdjustments; remove unregisters it. After a
 * successful apply or removal, the adjustment's stream is subscribed through executor, with an
 * observer that is given this processor.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.adjustments.AdjustmentsComponent;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.Set;

public final class AdjustmentsProcessorImpl implements AdjustmentsComponent.Processor {
    /**
     * Registry of applied adjustments; entries are added in onApplyResult and removed in remove.
     */
    public final ControllerRegistry pendingAdjustments = new ControllerRegistry();
    public final AdjustmentsComponent.Processor delegate;
    public final MetricEventReporter controllerFactory;
    public final Observable2 scheduler;
    public final Scheduler observeScheduler;
    public final Disposer executor;

    public AdjustmentsProcessorImpl(AdjustmentsComponent.Processor delegate, Observable2 scheduler, MetricEventReporter controllerFactory, Scheduler observeScheduler, Disposer executor) {
        this.delegate = delegate;
        this.scheduler = scheduler;
        this.controllerFactory = controllerFactory;
        this.observeScheduler = observeScheduler;
        this.executor = executor;
    }

    // Wraps an applied result's controller so it can be tracked, and starts observing the adjustment.
    public static final void onApplyResult(Consumer consumer, AdjustmentsComponent.Adjustment adjustment, AdjustmentsProcessorImpl processor,
            AdjustmentsComponent.Processor.Result result) {
        if (result instanceof AdjustmentsComponent.Processor.Result.Applied) {
            AdjustmentsComponent.Processor.Result.Applied applied = (AdjustmentsComponent.Processor.Result.Applied) result;
            // The caller gets a new Applied result for the same adjustment, carrying the wrapping
            // controller in place of the delegate's one.
            consumer.accept(new AdjustmentsComponent.Processor.Result.Applied<>(adjustment,
                    new AppliedAdjustmentController(adjustment, applied.getController(), processor.scheduler, processor.controllerFactory,
                            processor.pendingAdjustments.register(new AppliedControllerSupplier(applied)).cast(Object.class),
                            processor.observeScheduler, processor.executor)));
            // The subscription starts only after the caller has received its result.
            StreamSubscriptions.subscribe(AdjustmentStreams.forAdjustment(processor.scheduler, adjustment), processor.executor,
                    new AppliedStateObserver(processor));
            return;
        }
        // Only Applied and Unavailable are handled. Unavailable is forwarded unchanged, and any
        // other Result subtype throws NoWhenBranchException.
        if (!(result instanceof AdjustmentsComponent.Processor.Result.Unavailable)) {
            throw new NoWhenBranchException();
        }
        consumer.accept(result);
    }

    @Override
    public final void apply(AdjustmentsComponent.Adjustment adjustment, Consumer callback) {
        Checks.checkNotNullParameter(adjustment, "adjustment");
        Checks.checkNotNullParameter(callback, "callback");
        // The delegate's callback is routed through onApplyResult, so the caller never receives
        // the unwrapped Applied result.
        this.delegate.apply(adjustment,
                (Consumer<AdjustmentsComponent.Processor.Result>) result -> onApplyResult(callback, adjustment, this, result));
    }

    @Override
    public final void available(AdjustmentsComponent.Adjustment adjustment, Consumer callback) {
        Checks.checkNotNullParameter(adjustment, "adjustment");
        Checks.checkNotNullParameter(callback, "callback");
        this.delegate.available(adjustment, callback);
    }

    @Override
    public final Closeable connectInput(ImageProcessor.Input input, Set options) {
        Checks.checkNotNullParameter(input, "input");
        Checks.checkNotNullParameter(options, "options");
        return this.delegate.connectInput(input, options);
    }

    @Override
    public final Closeable connectOutput(ImageProcessor.Output output, Set options) {
        Checks.checkNotNullParameter(output, "output");
        Checks.checkNotNullParameter(options, "options");
        return this.delegate.connectOutput(output, options);
    }

    @Override
    public final Closeable observeRequiredCapabilities(Consumer onCapabilitiesRequested) {
        Checks.checkNotNullParameter(onCapabilitiesRequested, "onCapabilitiesRequested");
        return this.delegate.observeRequiredCapabilities(onCapabilitiesRequested);
    }

    @Override
    public final void remove(AdjustmentsComponent.Adjustment adjustment, Consumer callback) {
        Checks.checkNotNullParameter(adjustment, "adjustment");
        Checks.checkNotNullParameter(callback, "callback");
        // Unregistering happens before the delegate call, so the entry is gone even when the
        // delegate reports that nothing was removed.
        this.pendingAdjustments.unregister(adjustment);
        this.delegate.remove(adjustment, (Consumer<Boolean>) removed -> onRemoveResult(callback, this, adjustment, removed));
    }

    @Override
    public final Closeable connectInput(ImageProcessor.Input input) {
        Checks.checkNotNullParameter(input, "input");
        // The option-less overloads pass ImmutableEmptySet, so the delegate always receives a
        // non-null set.
        return this.delegate.connectInput(input, ImmutableEmptySet.INSTANCE);
    }

    @Override
    public final Closeable connectOutput(ImageProcessor.Output output) {
        Checks.checkNotNullParameter(output, "output");
        return this.delegate.connectOutput(output, ImmutableEmptySet.INSTANCE);
    }

    public static final void onRemoveResult(Consumer consumer, AdjustmentsProcessorImpl processor, AdjustmentsComponent.Adjustment adjustment,
            Boolean removed) {
        // The caller is told the outcome first. removed is then unboxed, and only true starts
        // observing the adjustment's stream.
        consumer.accept(removed);
        if (removed) {
            StreamSubscriptions.subscribe(AdjustmentStreams.forAdjustment(processor.scheduler, adjustment), processor.executor,
                    new RemovedStateObserver(processor));
        }
    }
}
