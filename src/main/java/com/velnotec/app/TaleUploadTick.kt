/*
 * Drives the progress bar of the current upload segment, running every 200 ms on
 * activity.taleHandler and reposting itself until the screen is detached or the duration runs out.
 * Time counts only while the tale is not paused, the viewers list is closed and the media has
 * loaded. A duration of Long.MAX_VALUE keeps counting time but never draws the bar or advances.
 */
package com.velnotec.app

import android.widget.FrameLayout
import android.widget.LinearLayout
import kotlin.collections.getOrNull

class TaleUploadTick(
    private val screen: LinearLayout,
    private val activity: MainActivity,
    private val duration: Long
) : Runnable {
    override fun run() {
        if (!screen.isAttachedToWindow) return
        if (!activity.talePaused && !activity.taleViewersOpen && activity.taleMediaLoaded) {
            activity.taleElapsedMs += 200
            if (duration != Long.MAX_VALUE) {
                // For example, elapsed 1000 with duration 5000 gives 0.2, so the fill is a fifth
                // of the track width.
                val progress = (activity.taleElapsedMs.toFloat() / duration).coerceIn(0f, 1f)
                val fill = activity.taleSegmentFills.getOrNull(activity.taleUploadIndex)
                val track = activity.taleSegmentTracks.getOrNull(activity.taleUploadIndex)
                if (fill != null && track != null && track.width > 0) {
                    fill.layoutParams = FrameLayout.LayoutParams((track.width * progress).toInt(), -1)
                }
                // Returns without reposting, which ends this tick chain once nextTale has been
                // called.
                if (activity.taleElapsedMs >= duration) {
                    activity.nextTale()
                    return
                }
            }
        }
        activity.taleHandler.postDelayed(this, 200)
    }
}
