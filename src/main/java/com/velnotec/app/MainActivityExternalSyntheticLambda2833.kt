/*
 * Captures an EditText, a TextView, the activity, a layout, a list and a set. It runs a static
 * MainActivity helper with them when called with no arguments.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0

class `MainActivity$$ExternalSyntheticLambda2833`(
    @JvmField val `f$0`: EditText,
    @JvmField val `f$1`: TextView,
    @JvmField val `f$2`: MainActivity,
    @JvmField val `f$3`: LinearLayout,
    @JvmField val `f$4`: List<Any?>,
    @JvmField val `f$5`: Set<Any?>,
) : Function0<Any?> {
  /**
   * Returns whatever the helper returns, typed as Any?.
   */
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$njQSqDUuCqXMHSNV5AMpWBe2N8k`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`, `f$5`)
}
