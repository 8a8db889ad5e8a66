package com.belrorix.camerakit.internal;

// How a player eases its pace: the shortest and the longest step between adjustments (us).
public final class BackoffPolicy {
    public final long minStepUs;
    public final long maxStepUs;

    public BackoffPolicy(long minStepUs, long maxStepUs) {
        this.minStepUs = minStepUs;
        this.maxStepUs = maxStepUs;
    }
}
