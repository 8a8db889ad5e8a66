/*
 * Each no-argument invoke calls MainActivity.onTextRow with the text view, three strings, the
 * layout and a one-argument callback, and returns the handler's result.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView

/** Passes the captured views, values and callback to MainActivity. */
class TextRowAction(
    val textView: TextView,
    val value: String,
    val value2: String,
    val layout: LinearLayout,
    val callback: (Any?) -> Any?,
    val value3: String
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.onTextRow(textView, value, value2, layout, callback, value3)
    }
}
