package com.belrorix.camerakit.internal;

// The state of a retry with exponential back-off: attempts so far and their limits.
public final class RetryConfig {
    public final int maxRetries;
    public final int maxExponent;
    public final RetryPredicate retryPredicate;
    public final TaskScheduler scheduler;
    public int attempt = 1;

    public RetryConfig(int maxRetries, int maxExponent, RetryPredicate retryPredicate, TaskScheduler scheduler) {
        this.maxRetries = maxRetries;
        this.maxExponent = maxExponent;
        this.retryPredicate = retryPredicate;
        this.scheduler = scheduler;
    }
}
