// Stand-in for the lens renderer's RecordingState: whether the core renders live preview or a
// captured photo.
package com.dalmenix.sdk.domain;

public enum RecordingState {
    PREVIEW,
    PHOTO
}
