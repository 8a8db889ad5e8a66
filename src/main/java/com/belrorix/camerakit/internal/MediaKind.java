package com.belrorix.camerakit.internal;

/** What a capture or recording produced. */
public enum MediaKind {
    IMAGE,
    VIDEO,
    UNKNOWN
}
