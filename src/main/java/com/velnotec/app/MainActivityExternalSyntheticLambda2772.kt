/*
 * Adapts a two-argument callback to a static MainActivity helper. It prepends nine captured
 * values, among them two EditTexts, a shared IntRef, two Strings and a further callback. The
 * IntRef is a mutable box held jointly with the creator, so an int the helper changes persists
 * across calls.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda2772`(
    @JvmField val `f$0`: LinearLayout,
    @JvmField val `f$1`: TextView,
    @JvmField val `f$2`: EditText,
    @JvmField val `f$3`: EditText,
    @JvmField val `f$4`: Ref.IntRef,
    @JvmField val `f$5`: MainActivity,
    @JvmField val `f$6`: String,
    @JvmField val `f$7`: Function0<Any?>,
    @JvmField val `f$8`: String,
) : Function2<Any?, Any?, Any?> {
  /**
   * f$6 and f$8 are both Strings, with the callback between them, so only their positions keep
   * them apart.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      MainActivity.`$r8$lambda$tSuKR2x7lavqhZIpq5zlxQ_5vFQ`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
      `f$6`, `f$7`, `f$8`, p1, p2 as String?)
}
