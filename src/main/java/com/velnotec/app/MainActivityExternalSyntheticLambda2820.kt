/*
 * Captures four EditTexts, a TextView, the activity, a layout and a follow-up callback. A
 * no-argument invocation forwards them, in that order, to a static MainActivity helper.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0

class `MainActivity$$ExternalSyntheticLambda2820`(
    @JvmField val `f$0`: EditText,
    @JvmField val `f$1`: EditText,
    @JvmField val `f$2`: TextView,
    @JvmField val `f$3`: EditText,
    @JvmField val `f$4`: EditText,
    @JvmField val `f$5`: MainActivity,
    @JvmField val `f$6`: LinearLayout,
    @JvmField val `f$7`: Function0<Any?>,
) : Function0<Any?> {
  /**
   * The EditTexts sit at f$0, f$1, f$3 and f$4 with the TextView between them, and these positions
   * must match the helper's parameters.
   */
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$qpzXIlzJzcbYPZ0_2dTfv7FYGMA`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`)
}
