/*
 * Captures the activity, an int, three layouts, six TextViews and two LiveKit SurfaceViewRenderer
 * views. A no-argument invocation forwards all thirteen, in declaration order, to a static
 * MainActivity helper.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer
import kotlin.jvm.functions.Function0

/**
 * The field types and order match the preceding wrapper exactly, so the helper it calls is the
 * only difference between them.
 */
class `MainActivity$$ExternalSyntheticLambda2883`(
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
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$_ftvMQbn5qweiuToBbFYLYPsXpA`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`)
}
