/*
 * For each error, decides whether to retry after a delay or to stop, using shared RetryConfig
 * state and a disposed flag. A retry returns a timer of 2 to the power of the attempt count,
 * capped by maxExponent, in seconds, and bumps the count. Stopping returns an empty publisher when
 * disposed, else an error stream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RetryWithBackoff implements Function {

    public final RetryConfig retryState;

    public final AtomicBoolean disposed;

    public RetryWithBackoff(RetryConfig retryState, AtomicBoolean disposed) {
        this.retryState = retryState;
        this.disposed = disposed;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        Checks.checkNotNullParameter(throwable, "throwable");
        RetryConfig config = this.retryState;
        int maxRetries = config.maxRetries;
        // maxRetries 0 means no limit; otherwise attempts past maxRetries stop without consulting
        // the predicate.
        if (maxRetries != 0 && config.attempt > maxRetries) {
            if (this.disposed.get()) {
                int bufferSize = Streams.BUFFER_SIZE;
                return EmptyPublisher.INSTANCE;
            }
            return Streams.error(throwable);
        }
        RetryPredicate retryPredicate = config.retryPredicate;
        if ((Boolean) retryPredicate.predicate.invoke(throwable)) {
            // exponential backoff: wait 2^min(attempt, maxExponent) seconds
            RetryConfig current = this.retryState;
            // Example: attempt 3 with maxExponent 5 waits 8 seconds; attempt 7 is capped at 2^5,
            // 32 seconds. The count rises only after the delay is computed.
            double dPow = Math.pow(
                2.0,
                Math.min(
                    current.attempt,
                    current.maxExponent
                )
            );
            RetryConfig next = this.retryState;
            next.attempt++;
            return Streams.timer(
                (long) dPow,
                TimeUnit.SECONDS,
                next.scheduler
            );
        }
        if (this.disposed.get()) {
            int bufferSize = Streams.BUFFER_SIZE;
            return EmptyPublisher.INSTANCE;
        }
        return Streams.error(throwable);
    }


}
