/*
 * Adapts a two-argument callback to a static MainActivity helper. It prepends thirteen captured
 * values: TextViews, three layouts, the activity, an int and two LiveKit SurfaceViewRenderer video
 * views.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer
import kotlin.jvm.functions.Function2

/**
 * Four consecutive TextViews (f$5 to f$8) and three consecutive LinearLayouts share types, so only
 * their order keeps them straight.
 */
class `MainActivity$$ExternalSyntheticLambda2877`(
    @JvmField val `f$0`: TextView,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: Int,
    @JvmField val `f$3`: SurfaceViewRenderer,
    @JvmField val `f$4`: SurfaceViewRenderer,
    @JvmField val `f$5`: TextView,
    @JvmField val `f$6`: TextView,
    @JvmField val `f$7`: TextView,
    @JvmField val `f$8`: TextView,
    @JvmField val `f$9`: LinearLayout,
    @JvmField val `f$10`: LinearLayout,
    @JvmField val `f$11`: LinearLayout,
    @JvmField val `f$12`: TextView,
) : Function2<Any?, Any?, Any?> {
  /**
   * p1 goes through untyped, while p2 is cast to String? and fails with ClassCastException for any
   * other non-null type.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      MainActivity.`$r8$lambda$gtcox2ASahtTdhNzVOELoAVZ0dw`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
      `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, p1, p2 as String?)
}
