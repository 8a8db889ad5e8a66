/*
 * Turns an optional error into a RecordSequence: the shared empty list when the error is null,
 * else a DeferredError seeded with it.
 */
package com.belrorix.camerakit.internal;

public abstract class ErrorFlows {
    public static RecordSequence fromError(Throwable error, Consumer3 nextFunction) {
        Checks.checkNotNullParameter(nextFunction, "nextFunction");
        if (error == null) {
            return EmptyRecordList.INSTANCE;
        }
        return new DeferredError(() -> seedValue(error), nextFunction);
    }

    public static final Object seedValue(Object value) {
        return value;
    }
}
