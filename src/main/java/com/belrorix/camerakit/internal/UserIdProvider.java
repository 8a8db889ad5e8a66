package com.belrorix.camerakit.internal;

public interface UserIdProvider {
    /** The signed-in user's id, or null. */
    Object currentUserId();
}
