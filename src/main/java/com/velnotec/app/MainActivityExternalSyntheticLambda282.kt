/*
 * Adapts a two-argument callback to a static MainActivity helper, passing fourteen captured values
 * before the call's own two. Eight are ObjectRef boxes and one is an IntRef, all shared with the
 * code that built this object. The helper can therefore read and replace state that outlives a
 * single call.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Every ObjectRef is typed Any?, so nothing but position tells the helper which box is which.
 */
class `MainActivity$$ExternalSyntheticLambda282`(
    @JvmField val `f$0`: Ref.ObjectRef<Any?>,
    @JvmField val `f$1`: Ref.ObjectRef<Any?>,
    @JvmField val `f$2`: Ref.IntRef,
    @JvmField val `f$3`: LinearLayout,
    @JvmField val `f$4`: MainActivity,
    @JvmField val `f$5`: String,
    @JvmField val `f$6`: String,
    @JvmField val `f$7`: TextView,
    @JvmField val `f$8`: Ref.ObjectRef<Any?>,
    @JvmField val `f$9`: Ref.ObjectRef<Any?>,
    @JvmField val `f$10`: Ref.ObjectRef<Any?>,
    @JvmField val `f$11`: Ref.ObjectRef<Any?>,
    @JvmField val `f$12`: Ref.ObjectRef<Any?>,
    @JvmField val `f$13`: Ref.ObjectRef<Any?>,
) : Function2<Any?, Any?, Any?> {
  /**
   * p2 is cast to String?, and any other non-null type throws ClassCastException before the helper
   * runs.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      MainActivity.`$r8$lambda$Guv3HuYRmoAiyrZDQb48yFkPBFY`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
      `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, p1, p2 as String?)
}
