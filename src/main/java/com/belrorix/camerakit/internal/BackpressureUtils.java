/*
 * Lock-free, saturating arithmetic on an AtomicLong that counts outstanding demand, where
 * Long.MAX_VALUE stands for unbounded. Each update rereads the value and retries compareAndSet
 * until no other thread changed it in between.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public abstract class BackpressureUtils {
    /**
     * Adds two non-negative counts and clamps overflow to Long.MAX_VALUE. For example, MAX_VALUE -
     * 1 plus 5 wraps negative, so the result is MAX_VALUE.
     */
    public static long addCap(long first, long second) {
        long sum = first + second;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    /**
     * Returns the value from before the addition. Long.MIN_VALUE and Long.MAX_VALUE are left
     * untouched and returned as they are.
     */
    public static long addRequested(AtomicLong atomicLong, long n) {
        long current;
        long next;
        do {
            current = atomicLong.get();
            if (current != Long.MIN_VALUE) {
                if (current != Long.MAX_VALUE) {
                    next = addCap(current, n);
                } else {
                    return Long.MAX_VALUE;
                }
            } else {
                return Long.MIN_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, next));
        return current;
    }

    public static void produced(AtomicLong atomicLong, long n) {
        long current;
        long updated;
        do {
            current = atomicLong.get();
            if (current != Long.MAX_VALUE) {
                updated = current - n;
                // Producing more than was requested is reported to RxJavaPlugins, and the count is
                // clamped to 0 instead of going negative.
                if (updated < 0) {
                    RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + updated));
                    updated = 0;
                }
            } else {
                return;
            }
        } while (!atomicLong.compareAndSet(current, updated));
    }

    /**
     * Unlike addRequested, this has no Long.MIN_VALUE case: such a value goes through addCap,
     * whose negative sum turns into MAX_VALUE.
     */
    public static long addRequestedCapped(AtomicLong atomicLong, long n) {
        long next;
        long current;
        do {
            current = atomicLong.get();
            if (current != Long.MAX_VALUE) {
                next = addCap(current, n);
            } else {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, next));
        return current;
    }
}
