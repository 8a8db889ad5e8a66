/*
 * Binds four EditTexts, a TextView, the activity, an int and a follow-up callback. Invoking it
 * with no arguments runs a static MainActivity helper on them.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0

class `MainActivity$$ExternalSyntheticLambda2704`(
    @JvmField val `f$0`: EditText,
    @JvmField val `f$1`: EditText,
    @JvmField val `f$2`: EditText,
    @JvmField val `f$3`: EditText,
    @JvmField val `f$4`: TextView,
    @JvmField val `f$5`: MainActivity,
    @JvmField val `f$6`: Int,
    @JvmField val `f$7`: Function0<Any?>,
) : Function0<Any?> {
  /**
   * The four EditTexts share a type, so their order here is all that separates them for the
   * helper.
   */
  public override fun invoke(): Any? =
      MainActivity.`$r8$lambda$6DRzpw07QqsNIi0w0cBEXa9umuU`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
      `f$6`, `f$7`)
}
