/*
 * Wraps a static MainActivity helper as a no-argument callback over three EditTexts, a TextView,
 * the activity, an int and another callback, all fixed when constructed.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0

class `MainActivity$$ExternalSyntheticLambda2700`(
    @JvmField val `f$0`: EditText,
    @JvmField val `f$1`: EditText,
    @JvmField val `f$2`: EditText,
    @JvmField val `f$3`: TextView,
    @JvmField val `f$4`: MainActivity,
    @JvmField val `f$5`: Int,
    @JvmField val `f$6`: Function0<Any?>,
) : Function0<Any?> {
  /**
   * The three EditTexts share a type, so only their position tells the helper which is which.
   */
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$ebdincohemYi4ElCrpjAGONoB_k`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
}
