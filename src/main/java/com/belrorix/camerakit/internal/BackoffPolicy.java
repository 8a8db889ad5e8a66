package com.belrorix.camerakit.internal;

// How a player eases its pace: the shortest and the longest step between adjustments (us).
public final class BackoffPolicy {
    public BackoffPolicy(long minStepUs, long maxStepUs) {
    }
}
