/*
 * Holds a text view, the activity, an index, a layout and a follow-up callback, and forwards them
 * unchanged to MainActivity.lambda1329 when invoked.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView

class MainActivityLambda1329(
    val textView: TextView,
    val activity: MainActivity,
    val index: Int,
    val linearLayout: LinearLayout,
    val callback: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? = MainActivity.lambda1329(textView, activity, index, linearLayout, callback)
}
