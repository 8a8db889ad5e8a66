/*
 * Immutable pair of a CallStatus, required and checked non-null at construction, and a payload
 * that may be null.
 */
package com.belrorix.camerakit.internal;

public final class StatusHolder {
    public final CallStatus status;
    public final Object payload;

    public StatusHolder(CallStatus status, Object payload) {
        this.status = (CallStatus) Preconditions.checkNotNull(status, "status");
        this.payload = payload;
    }
}
