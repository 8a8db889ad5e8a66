/*
 * Holds three strings, a box with a string-producing function, a text field, an index, a text
 * view, the activity, a layout and a follow-up function, and forwards them to
 * MainActivity.submitEntry.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda2985(val string: String, val string1: String, val ref: Ref.ObjectRef<Function0<String>>, val editText: EditText, val string2: String, val index: Int, val textView: TextView, val activity: MainActivity, val layout: LinearLayout, val function: Function0<Any?>)
    : Function0<Any?> {
  /**
   * The box itself is passed rather than its content, so the function it holds at call time is the
   * one seen.
   */
  public override fun invoke(): Any? {
    return MainActivity.submitEntry(string, string1, ref, editText, string2, index, textView, activity, layout,
        function)
  }
}
