/*
 * Carries five edit fields, a shared flag holder, a text view, a string, a shared counter, the
 * activity, a layout and an object holder, and hands all of them to MainActivity.lambda1362 on
 * invoke.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1362(
    val editText: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val editText4: EditText,
    val flag: Ref.BooleanRef,
    val textView: TextView,
    val text: String,
    val count: Ref.IntRef,
    val editText5: EditText,
    val activity: MainActivity,
    val linearLayout: LinearLayout,
    val first: Ref.ObjectRef<*>
) : () -> Any? {
    /**
     * The arguments keep the declared field order. The mutable holders are shared, so writes made
     * by the target persist between calls.
     */
    override fun invoke(): Any? = MainActivity.lambda1362(editText, editText2, editText3, editText4, flag, textView, text, count, editText5, activity, linearLayout, first)
}
