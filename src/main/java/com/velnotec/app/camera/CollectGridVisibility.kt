/*
 * Mirrors the bridge's grid-visibility flow onto the overlay, using GONE when hidden, and suspends
 * while the flow emits. runCatching keeps collection errors from reaching the caller.
 */
package com.velnotec.app.camera

import android.view.View

/** Collect the shared grid-overlay visibility flow and apply it to [CameraActivity]'s grid view. */
internal suspend fun collectGridVisibility(activity: CameraActivity) {
    runCatching {
        activity.bridge.gridVisible.collect { visible ->
            activity.binding.gridOverlay.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
