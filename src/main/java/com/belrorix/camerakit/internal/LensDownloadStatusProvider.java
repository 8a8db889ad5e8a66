package com.belrorix.camerakit.internal;

// Tells the download status of lens content.
public interface LensDownloadStatusProvider {
}
