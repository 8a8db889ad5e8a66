/*
 * Each click calls MainActivity.onInputListClick with the seven captured values and the clicked
 * view.
 */
package com.velnotec.app

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** Passes the captured input, list and views with the clicked view to MainActivity. */
class InputListClickListener(
    val activity: MainActivity,
    val editText: EditText,
    val list: List<*>,
    val textView: TextView,
    val intValue: Int,
    val layout: LinearLayout,
    val value: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Passing the EditText itself lets the handler read its text as it is at click time.
        MainActivity.onInputListClick(activity, editText, list, textView, intValue, layout, value, view)
    }
}
