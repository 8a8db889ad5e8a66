/*
 * Applies the chosen lens, or clears it for null, through the activity's provider and then
 * refreshes the picker's selection. It does nothing when there is no provider, and any failure
 * shows a short toast.
 */
package com.velnotec.app.camera

import android.widget.Toast

/** Apply a lens selection from the lens picker (null clears back to plain), then refresh the UI. */
internal suspend fun applyLensSelection(activity: CameraActivity, lensId: String?) {
    val provider = activity.lensProvider ?: return
    try {
        if (lensId == null) provider.clearLens() else provider.applyLens(lensId)
        activity.refreshLensSelection()
    } catch (e: Exception) {
        Toast.makeText(activity, "Couldn't apply that lens", Toast.LENGTH_SHORT).show()
    }
}
