/*
 * A message builder that starts from SessionInfo's default instance.
 */
package com.belrorix.camerakit.internal;

public final class SessionInfoBuilder extends MessageBuilder {
    public SessionInfoBuilder() {
        super(SessionInfo.getDefaultInstance());
    }
}
