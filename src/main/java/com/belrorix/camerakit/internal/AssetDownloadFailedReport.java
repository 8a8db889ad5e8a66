/*
 * A business event: a lens asset that could not be downloaded.
 */
package com.belrorix.camerakit.internal;

public final class AssetDownloadFailedReport implements BusinessEvent {
    public final long timestamp;
    public final String assetId;

    public AssetDownloadFailedReport(long timestamp, String assetId) {
        this.timestamp = timestamp;
        this.assetId = assetId;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
