/*
 * Handles clicks by forwarding sixteen captured values, then the clicked view, to a static
 * MainActivity helper. The captured set mixes TextViews and layouts with two LiveKit
 * SurfaceViewRenderer video views, so one click hands the helper text, containers and both video
 * surfaces at once.
 */
package com.velnotec.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer

/**
 * Three Int fields (f$1, f$4, f$15) and many same-typed views are told apart only by position, so
 * the constructor order must match the helper's parameter order.
 */
class `MainActivity$$ExternalSyntheticLambda2876`(
    @JvmField val `f$0`: MainActivity,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: TextView,
    @JvmField val `f$3`: String,
    @JvmField val `f$4`: Int,
    @JvmField val `f$5`: TextView,
    @JvmField val `f$6`: TextView,
    @JvmField val `f$7`: TextView,
    @JvmField val `f$8`: TextView,
    @JvmField val `f$9`: LinearLayout,
    @JvmField val `f$10`: TextView,
    @JvmField val `f$11`: SurfaceViewRenderer,
    @JvmField val `f$12`: SurfaceViewRenderer,
    @JvmField val `f$13`: LinearLayout,
    @JvmField val `f$14`: LinearLayout,
    @JvmField val `f$15`: Int,
) : View.OnClickListener {
  /**
   * Android calls onClick on the main thread, so the helper runs there and can touch these views
   * directly.
   */
  public override fun onClick(view: View): Unit =
      MainActivity.`$r8$lambda$MwfN9CKubpk04SqQ_6D_jX_Myoo`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
      `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, view)
}
