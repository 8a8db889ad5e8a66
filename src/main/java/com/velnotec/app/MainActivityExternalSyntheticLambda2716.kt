/*
 * Adapts a two-argument callback to a static MainActivity helper. It prepends a layout, an int, a
 * TextView, a list, an EditText, a shared ObjectRef, the activity and a further callback. Writes
 * the helper makes to the ObjectRef are visible to anyone else holding that box.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda2716`(
    @JvmField val `f$0`: LinearLayout,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: TextView,
    @JvmField val `f$3`: List<Any?>,
    @JvmField val `f$4`: EditText,
    @JvmField val `f$5`: Ref.ObjectRef<Any?>,
    @JvmField val `f$6`: MainActivity,
    @JvmField val `f$7`: Function0<Any?>,
) : Function2<Any?, Any?, Any?> {
  /**
   * A second argument that is neither a String nor null makes the cast throw ClassCastException.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      MainActivity.`$r8$lambda$C5QzHxIlenJ3HsFBSZUOCyXLAqI`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
      `f$6`, `f$7`, p1, p2 as String?)
}
