/*
 * Two-argument function that forwards two BooleanRefs, a Boolean consumer, a text view, a layout,
 * the activity, a MainActivity.RegDraft, a text field and four object boxes, then its own
 * arguments, to MainActivity.onRegistrationResult.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class MainActivityLambda3124(val ref: Ref.BooleanRef, val function: Function1<Boolean, Unit>, val textView: TextView, val layout: LinearLayout, val activity: MainActivity, val draft: MainActivity.RegDraft, val ref1: Ref.BooleanRef, val ref2: Ref.ObjectRef<Any?>, val ref3: Ref.ObjectRef<Any?>,
    val editText: EditText, val ref4: Ref.ObjectRef<Any?>, val ref5: Ref.ObjectRef<Any?>) : Function2<Any?, String, Any?> {
  /**
   * The draft and all boxes are passed by reference and are never copied, so any change made to
   * them in one invoke is visible in the next.
   */
  public override fun invoke(p1: Any?, p2: String): Any? {
    return MainActivity.onRegistrationResult(ref, function, textView, layout, activity, draft, ref1, ref2, ref3, editText,
        ref4, ref5, p1, p2)
  }
}
