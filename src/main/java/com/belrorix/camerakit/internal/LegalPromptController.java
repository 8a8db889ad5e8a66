/*
 * Holds what the legal prompt tasks of a session share: the context the prompt screens are
 * started from and their answers stored in, the scheduler the tasks run on, the last result of
 * each prompt, a stopwatch started with the session's legal flow, and where interactions are
 * reported (an operational counter, and a legal prompt business event).
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LegalPromptController {
    public final Context context;
    public final TaskScheduler executor;
    public final Map<Object, Object> results = new ConcurrentHashMap<>();
    public final Stopwatch stopwatch;
    public final MetricEventReporter metricsReporter;
    public final MetricEventReporter legalReporter;

    public LegalPromptController(Context context, TaskScheduler executor, Clock clock, MetricEventReporter metricsReporter,
            MetricEventReporter legalReporter) {
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.stopwatch = new Stopwatch(clock);
        this.metricsReporter = metricsReporter;
        this.legalReporter = legalReporter;
    }
}
