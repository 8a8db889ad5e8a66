/*
 * Each no-argument invoke calls MainActivity.onCountedInput with the five captured values and
 * returns its result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Passes the captured counter and views to MainActivity. */
class CountedInputAction(
    val intRef: Ref.IntRef,
    val textView: TextView,
    val editText: EditText,
    val activity: MainActivity,
    val layout: LinearLayout
) : Function0<Any?> {

    override fun invoke(): Any? {
        // intRef is shared, so changes to its count persist between invokes.
        return MainActivity.onCountedInput(intRef, textView, editText, activity, layout)
    }
}
