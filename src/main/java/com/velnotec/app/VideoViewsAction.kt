/*
 * Holds the activity, two SurfaceViewRenderer instances and twelve further views and values. Each
 * no-argument invoke hands them all to MainActivity.updateVideoViews in constructor order and
 * returns its result.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer

/** Passes the captured renderers and views to MainActivity. */
class VideoViewsAction(
    val textView: TextView,
    val activity: MainActivity,
    val renderer: SurfaceViewRenderer,
    val value: String,
    val value2: String,
    val renderer2: SurfaceViewRenderer,
    val intValue: Int,
    val textView2: TextView,
    val textView3: TextView,
    val textView4: TextView,
    val textView5: TextView,
    val layout: LinearLayout,
    val layout2: LinearLayout,
    val layout3: LinearLayout,
    val textView6: TextView
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Every invoke passes the same references, so repeated calls act on the same renderers and
        // views.
        return MainActivity.updateVideoViews(textView, activity, renderer, value, value2, renderer2, intValue, textView2, textView3, textView4, textView5, layout, layout2, layout3, textView6)
    }
}
