/*
 * Holds two edit fields, a text view, the activity, two layouts, and shared Int, object and flag
 * holders, and forwards them to MainActivity.lambda1360.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1360(
    val editText: EditText,
    val editText2: EditText,
    val textView: TextView,
    val activity: MainActivity,
    val linearLayout: LinearLayout,
    val linearLayout2: LinearLayout,
    val count: Ref.IntRef,
    val first: Ref.ObjectRef<*>,
    val flag: Ref.BooleanRef
) : () -> Any? {
    /**
     * The IntRef, ObjectRef and BooleanRef are passed by reference, so the target can update them
     * and other code holding the same refs sees the change.
     */
    override fun invoke(): Any? = MainActivity.lambda1360(editText, editText2, textView, activity, linearLayout, linearLayout2, count, first, flag)
}
