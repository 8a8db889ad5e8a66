/*
 * Binds a shared ObjectRef, a String, a layout, a list, the activity and a shared BooleanRef. It
 * runs a static MainActivity helper with them when invoked without arguments.
 */
package com.velnotec.app

import android.widget.LinearLayout
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda2869`(
    @JvmField val `f$0`: Ref.ObjectRef<Any?>,
    @JvmField val `f$1`: String,
    @JvmField val `f$2`: LinearLayout,
    @JvmField val `f$3`: List<Any?>,
    @JvmField val `f$4`: MainActivity,
    @JvmField val `f$5`: Ref.BooleanRef,
) : Function0<Any?> {
  /**
   * The ObjectRef and BooleanRef are boxes shared with the creator, so values the helper sets in
   * them stay visible after it returns.
   */
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$v4_iVe1jUpUMxL864EmlvkKTPh8`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`, `f$5`)
}
