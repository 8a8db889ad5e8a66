/*
 * Each click calls MainActivity.onTrustTier3Click with a TrustTier3Draft, a string, seven edit
 * texts, two lists and a text view, then the clicked view.
 */
package com.velnotec.app

import android.view.View
import android.widget.EditText
import android.widget.TextView

/** Passes the captured draft, inputs and lists with the clicked view to MainActivity. */
class TrustTier3ClickListener(
    val activity: MainActivity,
    val draft: MainActivity.TrustTier3Draft,
    val value: String,
    val editText: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val editText4: EditText,
    val editText5: EditText,
    val editText6: EditText,
    val editText7: EditText,
    val list: List<*>,
    val list2: List<*>,
    val textView: TextView
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The edit texts are passed live, so the handler sees their contents at click time; any
        // result is discarded.
        MainActivity.onTrustTier3Click(activity, draft, value, editText, editText2, editText3, editText4, editText5, editText6, editText7, list, list2, textView, view)
    }
}
