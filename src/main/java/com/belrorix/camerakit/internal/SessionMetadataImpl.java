package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.SessionMetadata;

// The session's id and app id, as offered to extensions.
public final class SessionMetadataImpl implements SessionMetadata {
    public final String sessionId;
    public final String appId;

    public SessionMetadataImpl(String sessionId, String appId) {
        this.sessionId = sessionId;
        this.appId = appId;
    }
}
