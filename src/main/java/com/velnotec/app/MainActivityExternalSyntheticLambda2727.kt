/*
 * Packs three EditTexts, a TextView, the activity, a layout and a follow-up callback. A
 * no-argument invocation runs a static MainActivity helper over them.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0

class `MainActivity$$ExternalSyntheticLambda2727`(
    @JvmField val `f$0`: EditText,
    @JvmField val `f$1`: EditText,
    @JvmField val `f$2`: TextView,
    @JvmField val `f$3`: EditText,
    @JvmField val `f$4`: MainActivity,
    @JvmField val `f$5`: LinearLayout,
    @JvmField val `f$6`: Function0<Any?>,
) : Function0<Any?> {
  /**
   * f$0, f$1 and f$3 are all EditText, so reordering them would still compile but would feed the
   * helper the wrong fields.
   */
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$rBIkqYvg2hw7vRYD5nPPi0gqxVc`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
}
