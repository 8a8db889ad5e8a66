/*
 * Captures the activity, an int, three layouts, six TextViews and two LiveKit SurfaceViewRenderer
 * views. When invoked without arguments, it hands all thirteen to a static MainActivity helper in
 * declaration order.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer
import kotlin.jvm.functions.Function0

/**
 * The field list has the same types and order as the following wrapper, but the helper it calls
 * differs, so the two are not interchangeable.
 */
class `MainActivity$$ExternalSyntheticLambda2882`(
    @JvmField val `f$0`: MainActivity,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: LinearLayout,
    @JvmField val `f$3`: TextView,
    @JvmField val `f$4`: TextView,
    @JvmField val `f$5`: TextView,
    @JvmField val `f$6`: TextView,
    @JvmField val `f$7`: TextView,
    @JvmField val `f$8`: LinearLayout,
    @JvmField val `f$9`: TextView,
    @JvmField val `f$10`: SurfaceViewRenderer,
    @JvmField val `f$11`: SurfaceViewRenderer,
    @JvmField val `f$12`: LinearLayout,
) : Function0<Any?> {
  /**
   * Returns the helper's result unchanged as Any?.
   */
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$JiZVseuuvv5lR25I14mKp1H8zv8`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`)
}
