package com.belrorix.camerakit.internal;

// How the lens core reports.
public enum ReportMode {
    ENABLED_WITHOUT_REPORTS
}
