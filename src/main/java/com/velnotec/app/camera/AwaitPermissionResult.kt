/*
 * Turns the activity's callback-based permission launcher into a suspending call that returns each
 * permission mapped to whether it was granted.
 */
package com.velnotec.app.camera

import kotlinx.coroutines.CompletableDeferred

/** Launches the permission request and suspends until the launcher's callback completes the result. */
internal suspend fun awaitPermissionResult(
    activity: CameraActivity,
    permissions: Array<String>,
): Map<String, Boolean> {
    val deferred = CompletableDeferred<Map<String, Boolean>>()
    // The deferred is stored before launching so the launcher's callback can complete it. A later
    // call overwrites this field.
    activity.permissionDeferred = deferred
    activity.permissionLauncher.launch(permissions)
    return deferred.await()
}
