/*
 * Two-argument function that forwards a layout, a string, a text view, a second layout and the
 * activity, followed by its own two arguments, to MainActivity.onRowResult.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function2

class MainActivityLambda3066(val layout: LinearLayout, val string: String, val textView: TextView, val layout1: LinearLayout, val activity: MainActivity)
    : Function2<Any?, String, Any?> {
  public override fun invoke(p1: Any?, p2: String): Any? {
    return MainActivity.onRowResult(layout, string, textView, layout1, activity, p1, p2)
  }
}
