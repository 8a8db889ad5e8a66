/*
 * A business event: a lens asset downloaded.
 */
package com.belrorix.camerakit.internal;

public final class AssetDownloadReport implements BusinessEvent {
    public final long timestamp;
    public final String assetId;
    /**
     * The download's duration; the name gives seconds as its unit, and it may hold a fraction.
     */
    public final double downloadTimeSec;
    /**
     * The downloaded asset's size; the name gives bytes as its unit.
     */
    public final long sizeByte;
    public final boolean automaticDownload;

    public AssetDownloadReport(long timestamp, String assetId, double downloadTimeSec, long sizeByte, boolean automaticDownload) {
        this.timestamp = timestamp;
        this.assetId = assetId;
        this.downloadTimeSec = downloadTimeSec;
        this.sizeByte = sizeByte;
        this.automaticDownload = automaticDownload;
    }

    @Override
    public long getTimestamp() {
        // Returns the stamp given at construction, which BusinessEvent reads as milliseconds.
        return timestamp;
    }
}
