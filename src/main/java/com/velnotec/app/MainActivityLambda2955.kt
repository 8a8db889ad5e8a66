/*
 * Captures a text field, a text view, three boxes holding string-producing functions and one
 * shared Ref.IntRef, then forwards all six to MainActivity.updateInputPreview when invoked.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda2955(val editText: EditText, val ref: Ref.ObjectRef<Function0<String>>, val textView: TextView, val ref1: Ref.ObjectRef<Function0<String>>, val ref2: Ref.IntRef, val ref3: Ref.ObjectRef<Function0<String>>)
    : Function0<Any?> {
  /**
   * ref2 is an IntRef, so an integer changed through it during one call carries over to later
   * calls.
   */
  public override fun invoke(): Any? {
    return MainActivity.updateInputPreview(editText, ref, textView, ref1, ref2, ref3)
  }
}
