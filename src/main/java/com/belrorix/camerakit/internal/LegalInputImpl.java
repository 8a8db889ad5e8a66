/*
 * Connects the public LegalProcessor.Input interface to a LegalPromptController. subscribeTo
 * submits a LegalPromptTask to the controller's executor together with a callback, subscribes a
 * CompletionHandle and returns it as a Closeable. The callback, handleResult, stores and reports a
 * result only when it is flagged as changed and differs from the stored one, and it always
 * forwards the result to the consumer.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.LegalProcessor;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public final class LegalInputImpl implements LegalProcessor.Input {
    public final LegalPromptController controller;

    public LegalInputImpl(LegalPromptController controller) {
        this.controller = controller;
    }

    @Override
    public final Closeable subscribeTo(LegalProcessor.Input.Prompt prompt, LegalProcessor.Input.RequestUpdate requestUpdate, Consumer consumer) {
        Checks.checkNotNullParameter(prompt, "prompt");
        Checks.checkNotNullParameter(requestUpdate, "requestUpdate");
        Checks.checkNotNullParameter(consumer, "onResult");
        LegalPromptController controller = this.controller;
        // The callback captures the controller, the prompt and the consumer, so each result
        // updates the controller's shared results map for this prompt.
        IntMarker intMarker = (result, changed) -> LegalInputImpl.handleResult(controller, prompt, consumer, (LegalProcessor.Input.Result) result, (Boolean) changed);
        LegalPromptController controller2 = this.controller;
        ObservableFactory factory = controller2.executor.submit(new LegalPromptTask(controller2, prompt, requestUpdate, intMarker));
        CompletionHandle handle = new CompletionHandle();
        factory.subscribe(handle);
        return Disposables.toCloseable(handle);
    }

    public static final Unit2 handleResult(LegalPromptController controller, LegalProcessor.Input.Prompt prompt, Consumer consumer, LegalProcessor.Input.Result result, boolean changed) {
        Checks.checkNotNullParameter(result, "result");
        // Map.put returns the previous result, so this line both stores the new result and reports
        // only when it differs. For example, Accepted replacing Accepted is stored but not
        // reported, while Dismissed replacing Accepted is reported. When changed is false, the map
        // is left untouched.
        if (changed && !Checks.areEqual(controller.results.put(prompt, result), result)) {
            // One elapsed reading in milliseconds is used for both the metric and the legal event.
            long elapsed = controller.stopwatch.elapsed(TimeUnit.MILLISECONDS);
            // The metric records one interaction, with an accepted dimension of "true" or "false".
            controller.metricsReporter.report(new CounterMetric("legal_prompt_interaction", elapsed, 1L).withDimension("accepted", String.valueOf(result instanceof LegalProcessor.Input.Result.Accepted)));
            MetricEventReporter reporter = controller.legalReporter;
            String id = prompt.getId();
            LegalPromptStatus state;
            // Maps the three known result singletons to a LegalPromptStatus; any other result
            // throws NoWhenBranchException before the consumer is called.
            if (result.equals(LegalProcessor.Input.Result.Missing.INSTANCE)) {
                state = LegalPromptStatus.MISSING;
            } else if (result.equals(LegalProcessor.Input.Result.Accepted.INSTANCE)) {
                state = LegalPromptStatus.ACCEPTED;
            } else {
                if (!result.equals(LegalProcessor.Input.Result.Dismissed.INSTANCE)) {
                    throw new NoWhenBranchException();
                }
                state = LegalPromptStatus.DISMISSED;
            }
            reporter.report(new LegalPromptReport(id, state, elapsed));
        }
        // Reached for every result, whether it was reported or not.
        consumer.accept(result);
        return Unit2.INSTANCE;
    }
}
