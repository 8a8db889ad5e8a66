/*
 * Handles the end of a lens prefetch. It takes a pair of an overall success flag and per-item
 * results, logs the elapsed time and reports a latency event counting the non-skipped results. It
 * then disposes the prefetch subscription and passes the flag to the callback.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PrefetchResultHandler implements Consumer2 {
    public final Consumer callback;
    public final LensPrefetcher prefetcher;
    public final long startTime;
    public final SubscriptionHolder subscription;

    public PrefetchResultHandler(LensPrefetcher prefetcher, long startTime, SubscriptionHolder subscription, Consumer callback) {
        this.prefetcher = prefetcher;
        this.startTime = startTime;
        this.subscription = subscription;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Pair2 pair = (Pair2) value;
        Checks.checkNotNullParameter(pair, "<destruct>");
        Boolean result = (Boolean) pair.first;
        Object second = pair.second;
        Checks.checkNotNullExpressionValue(second, "component2(...)");
        List sdkResults = (List) second;
        // Elapsed time uses the prefetcher's elapsedClock against startTime, which must come from
        // that same clock; the event timestamp below uses the separate clock.
        long time = this.prefetcher.elapsedClock.now(TimeUnit.MILLISECONDS) - this.startTime;
        ArrayList sdkResultsNoSkipped = new ArrayList();
        for (Object element : sdkResults) {
            ResultItem it = (ResultItem) element;
            // Results whose payload is a SkippedResult are left out of the reported count; for
            // example, five results with two skipped report count 3.
            if (!(it.getPayload() instanceof SkippedResult)) {
                sdkResultsNoSkipped.add(element);
            }
        }
        LogHelper.LOGGER.info("DefaultLensPrefetcher", "Prefetch completed in [" + time + "ms] with result: [" + result.booleanValue() + "]");
        this.prefetcher.reporter.report(new LatencyEvent("lens.prefetch_latency", this.prefetcher.clock.now(TimeUnit.MILLISECONDS), time).a("count", String.valueOf(sdkResultsNoSkipped.size())));
        DisposableHelper2.dispose((AtomicReference) this.subscription);
        this.callback.accept(result);
    }
}
