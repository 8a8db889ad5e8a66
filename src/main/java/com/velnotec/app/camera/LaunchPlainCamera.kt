/*
 * Suspending wrapper that delegates to the activity's plain camera start.
 */
package com.velnotec.app.camera

/** Start the plain CameraX camera. */
internal suspend fun launchPlainCamera(activity: CameraActivity) {
    activity.startPlainCamera()
}
