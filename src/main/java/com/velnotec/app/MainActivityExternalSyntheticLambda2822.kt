/*
 * Captures three EditTexts, a TextView, the activity and a layout. A no-argument invocation passes
 * them to a static MainActivity helper. No follow-up callback is captured.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0

class `MainActivity$$ExternalSyntheticLambda2822`(
    @JvmField val `f$0`: EditText,
    @JvmField val `f$1`: EditText,
    @JvmField val `f$2`: EditText,
    @JvmField val `f$3`: TextView,
    @JvmField val `f$4`: MainActivity,
    @JvmField val `f$5`: LinearLayout,
) : Function0<Any?> {
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$P6Aq9pNE_xKGqKFlv0BgBhFXL3U`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`, `f$5`)
}
