/*
 * Holds two text fields, a string, a layout, the activity, a shared object box and a follow-up
 * function, and on invoke forwards them all to MainActivity.saveFieldPair.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda290(val editText: EditText, val string: String, val editText1: EditText, val layout: LinearLayout, val activity: MainActivity, val ref: Ref.ObjectRef<Any?>, val function: Function0<Any?>)
    : Function0<Any?> {
  /**
   * The ref box is the same one the creator holds, so a value written into it during the call
   * stays visible afterwards.
   */
  public override fun invoke(): Any? {
    return MainActivity.saveFieldPair(editText, string, editText1, layout, activity, ref, function)
  }
}
