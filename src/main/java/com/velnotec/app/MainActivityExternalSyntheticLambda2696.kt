/*
 * Turns a two-argument callback into a call to a static MainActivity helper. Eight captured values
 * go first, then the call's own two. The Ref boxes stay shared with the creator, so writes made
 * through them are seen on both sides.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda2696`(
    @JvmField val `f$0`: Ref.ObjectRef<Any?>,
    @JvmField val `f$1`: TextView,
    @JvmField val `f$2`: MainActivity,
    @JvmField val `f$3`: String,
    @JvmField val `f$4`: Int,
    @JvmField val `f$5`: Ref.IntRef,
    @JvmField val `f$6`: LinearLayout,
    @JvmField val `f$7`: Function1<Any?, Any?>,
) : Function2<Any?, Any?, Any?> {
  /**
   * p1 passes through untyped. p2 must be a String or null, or the cast throws ClassCastException.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      MainActivity.`$r8$lambda$VbLmH56RmoOsYkgrYFdhh5lqtEQ`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
      `f$6`, `f$7`, p1, p2 as String?)
}
