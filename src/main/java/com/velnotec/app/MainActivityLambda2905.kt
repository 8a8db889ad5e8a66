/*
 * Captures the activity, an index, six text views, three layouts and two SurfaceViewRenderer
 * instances so that a single no-argument call can hand them all to MainActivity.refreshCallView.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer
import kotlin.jvm.functions.Function0

class MainActivityLambda2905(val activity: MainActivity, val index: Int, val textView: TextView, val textView1: TextView, val textView2: TextView, val textView3: TextView, val layout: LinearLayout, val textView4: TextView, val renderer: SurfaceViewRenderer, val renderer1: SurfaceViewRenderer, val layout1: LinearLayout, val layout2: LinearLayout, val textView5: TextView)
    : Function0<Any?> {
  /**
   * Each invoke reuses the same captured views, so repeated calls act on the same widgets, and the
   * result of refreshCallView is returned unchanged.
   */
  public override fun invoke(): Any? {
    return MainActivity.refreshCallView(activity, index, textView, textView1, textView2, textView3, layout, textView4,
        renderer, renderer1, layout1, layout2, textView5)
  }
}
