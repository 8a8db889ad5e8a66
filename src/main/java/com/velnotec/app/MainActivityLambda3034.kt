/*
 * Acts as a two-argument function that takes any value and a string, and appends both after eight
 * captured values when it calls MainActivity.onListItemResult.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class MainActivityLambda3034(val layout: LinearLayout, val textView: TextView, val ref: Ref.ObjectRef<Any?>, val activity: MainActivity, val ref1: Ref.ObjectRef<Any?>, val ref2: Ref.BooleanRef, val layout1: LinearLayout, val list: List<String>)
    : Function2<Any?, String, Any?> {
  /**
   * p1 and p2 always come last, after list, so the callee gets the captured state first and the
   * per-call arguments second.
   */
  public override fun invoke(p1: Any?, p2: String): Any? {
    return MainActivity.onListItemResult(layout, textView, ref, activity, ref1, ref2, layout1, list, p1, p2)
  }
}
