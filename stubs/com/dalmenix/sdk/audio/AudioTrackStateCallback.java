// Stand-in for the lens renderer's callback (com.dalmenix.sdk's native core) that an opened track's
// state changes are reported to.
package com.dalmenix.sdk.audio;

public interface AudioTrackStateCallback {
}
