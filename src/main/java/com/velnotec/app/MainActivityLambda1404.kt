/*
 * Bundles two shared object holders, a text view, a layout, the activity, three edit fields and
 * two BookingLocationInputs, and passes all of them to MainActivity.lambda1404.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1404(
    val first: Ref.ObjectRef<*>,
    val second: Ref.ObjectRef<*>,
    val textView: TextView,
    val linearLayout: LinearLayout,
    val activity: MainActivity,
    val editText: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val inputs: MainActivity.BookingLocationInputs,
    val inputs2: MainActivity.BookingLocationInputs
) : () -> Any? {
    /**
     * The two BookingLocationInputs are passed in the order they are declared, so swapping the
     * fields would swap their roles in the target.
     */
    override fun invoke(): Any? = MainActivity.lambda1404(first, second, textView, linearLayout, activity, editText, editText2, editText3, inputs, inputs2)
}
