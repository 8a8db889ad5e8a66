/*
 * Holds five edit fields, a layout, the activity, a shared object holder and a callback, and
 * forwards them to MainActivity.lambda1399 when invoked, returning its result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class MainActivityLambda1399(
    val editText: EditText,
    val linearLayout: LinearLayout,
    val activity: MainActivity,
    val first: Ref.ObjectRef<*>,
    val editText2: EditText,
    val editText3: EditText,
    val editText4: EditText,
    val editText5: EditText,
    val callback: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? = MainActivity.lambda1399(editText, linearLayout, activity, first, editText2, editText3, editText4, editText5, callback)
}
