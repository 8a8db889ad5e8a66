/*
 * Pairs a StatusCode with an optional description; the two shared constants carry no description,
 * and toString prints both fields, so a missing description shows as null.
 */
package com.belrorix.camerakit.internal;

// How a remote call ended: its code and an optional description.
public final class CallStatus {
    public static final CallStatus PERMISSION_DENIED = new CallStatus(StatusCode.PERMISSION_DENIED, null);
    public static final CallStatus UNAUTHENTICATED = new CallStatus(StatusCode.UNAUTHENTICATED, null);
    public final StatusCode code;
    public final String description;

    public CallStatus(StatusCode code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
