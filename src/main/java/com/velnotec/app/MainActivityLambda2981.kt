/*
 * Captures a shared BooleanRef, a text field, the activity, a text view, three object boxes, a
 * string list, a layout and a follow-up function, and forwards them to
 * MainActivity.submitListSelection.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda2981(val ref: Ref.BooleanRef, val editText: EditText, val activity: MainActivity, val textView: TextView, val ref1: Ref.ObjectRef<Any?>, val ref2: Ref.ObjectRef<Any?>, val list: List<String>, val ref3: Ref.ObjectRef<Any?>, val layout: LinearLayout, val function: Function0<Any?>)
    : Function0<Any?> {
  /**
   * The list is held by reference as a read-only List, so each invoke passes the same list object,
   * while the boxes let state carry between calls.
   */
  public override fun invoke(): Any? {
    return MainActivity.submitListSelection(ref, editText, activity, textView, ref1, ref2, list, ref3, layout, function)
  }
}
