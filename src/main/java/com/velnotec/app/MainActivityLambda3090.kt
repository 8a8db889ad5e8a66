/*
 * Captures a layout, the activity, a fixed Long and a text view, and each invoke passes the same
 * four values to MainActivity.refreshRowsSince.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0

class MainActivityLambda3090(val layout: LinearLayout, val activity: MainActivity, val long: Long, val textView: TextView)
    : Function0<Any?> {
  public override fun invoke(): Any? {
    return MainActivity.refreshRowsSince(layout, activity, long, textView)
  }
}
