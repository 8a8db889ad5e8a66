/*
 * Wraps a shared Ref.BooleanRef, three text fields, a text view, the activity and a follow-up
 * function, and passes them to MainActivity.submitGuardedForm on invoke.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda298(val ref: Ref.BooleanRef, val editText: EditText, val editText1: EditText, val textView: TextView, val editText2: EditText, val activity: MainActivity, val function: Function0<Any?>)
    : Function0<Any?> {
  /**
   * The BooleanRef is shared with the creator, so a flag set through it persists across repeated
   * invokes of this object.
   */
  public override fun invoke(): Any? {
    return MainActivity.submitGuardedForm(ref, editText, editText1, textView, editText2, activity, function)
  }
}
