/*
 * Adapts a two-argument callback to a static MainActivity helper. A layout, the activity, a
 * Boolean, an int and a further callback, captured at construction, go in front of the call's
 * arguments.
 */
package com.velnotec.app

import android.widget.LinearLayout
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class `MainActivity$$ExternalSyntheticLambda2703`(
    @JvmField val `f$0`: LinearLayout,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: Boolean,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: Function0<Any?>,
) : Function2<Any?, Any?, Any?> {
  /**
   * p2 must be a String or null, or the cast fails before the helper runs.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      MainActivity.`$r8$lambda$otEmvmTM6A8Xi3ptdOrOxlb7kII`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, p1, p2 as
      String?)
}
