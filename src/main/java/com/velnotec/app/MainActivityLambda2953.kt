/*
 * Holds a text view, the activity and four shared boxes, each holding a string-producing function,
 * and invoke forwards all six to MainActivity.refreshSummaryText.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda2953(val textView: TextView, val activity: MainActivity, val ref: Ref.ObjectRef<Function0<String>>, val ref1: Ref.ObjectRef<Function0<String>>, val ref2: Ref.ObjectRef<Function0<String>>, val ref3: Ref.ObjectRef<Function0<String>>)
    : Function0<Any?> {
  /**
   * Because these are Ref.ObjectRef boxes, replacing a box's function elsewhere changes what the
   * next invoke reaches through it.
   */
  public override fun invoke(): Any? {
    return MainActivity.refreshSummaryText(textView, activity, ref, ref1, ref2, ref3)
  }
}
