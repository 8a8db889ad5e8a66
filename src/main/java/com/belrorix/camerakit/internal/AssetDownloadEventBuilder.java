/*
 * Builds AssetDownloadEvent messages, starting from that message's default instance.
 */
package com.belrorix.camerakit.internal;

public final class AssetDownloadEventBuilder extends MessageBuilder {
    public AssetDownloadEventBuilder() {
        super(AssetDownloadEvent.getDefaultInstance());
    }
}
