/*
 * Packs nine captured values into a no-argument function object; calling invoke passes them
 * unchanged, in constructor order, to MainActivity.submitFourFieldForm and returns whatever that
 * call returns.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0

class MainActivityLambda2894(val editText: EditText, val editText1: EditText, val textView: TextView, val index: Int, val editText2: EditText, val editText3: EditText, val activity: MainActivity, val layout: LinearLayout, val function: Function0<Any?>)
    : Function0<Any?> {
  public override fun invoke(): Any? {
    return MainActivity.submitFourFieldForm(editText, editText1, textView, index, editText2, editText3, activity, layout,
        function)
  }
}
