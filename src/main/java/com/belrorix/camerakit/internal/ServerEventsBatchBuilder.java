/*
 * A message builder that starts from ServerEventsBatch's default instance.
 */
package com.belrorix.camerakit.internal;

public final class ServerEventsBatchBuilder extends MessageBuilder {
    public ServerEventsBatchBuilder() {
        super(ServerEventsBatch.getDefaultInstance());
    }
}
