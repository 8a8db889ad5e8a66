/*
 * Each no-argument invoke calls MainActivity.onTrustTier3Action with a TrustTier3Draft, seven edit
 * texts, a text view and a layout, and returns the handler's result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** Passes the captured draft, inputs and views to MainActivity. */
class TrustTier3Action(
    val activity: MainActivity,
    val draft: MainActivity.TrustTier3Draft,
    val editText: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val editText4: EditText,
    val editText5: EditText,
    val editText6: EditText,
    val editText7: EditText,
    val textView: TextView,
    val layout: LinearLayout
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Unlike TrustTier3ClickListener, no list or clicked view is passed.
        return MainActivity.onTrustTier3Action(activity, draft, editText, editText2, editText3, editText4, editText5, editText6, editText7, textView, layout)
    }
}
