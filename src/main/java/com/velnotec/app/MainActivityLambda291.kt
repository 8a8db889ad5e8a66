/*
 * Holds two text fields, a string, a layout, the activity, a shared object box and a follow-up
 * function, and forwards them on invoke to MainActivity.confirmFieldPair.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda291(val editText: EditText, val string: String, val editText1: EditText, val layout: LinearLayout, val activity: MainActivity, val ref: Ref.ObjectRef<Any?>, val function: Function0<Any?>)
    : Function0<Any?> {
  /**
   * Any value written into ref.element during the call is kept in the creator's box after it
   * returns.
   */
  public override fun invoke(): Any? {
    return MainActivity.confirmFieldPair(editText, string, editText1, layout, activity, ref, function)
  }
}
