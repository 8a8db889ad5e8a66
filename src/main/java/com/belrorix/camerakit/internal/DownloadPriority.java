package com.belrorix.camerakit.internal;

// A lens content download priority.
public final class DownloadPriority {
}
