package com.belrorix.camerakit.internal;

// Decides from the error whether another attempt is worth making.
public final class RetryPredicate {
    public final Consumer3 predicate;

    public RetryPredicate(Consumer3 predicate) {
        this.predicate = predicate;
    }
}
