/*
 * Carries three edit fields, an index, the activity and a text view, and forwards them to
 * MainActivity.lambda1429 on invoke.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView

class MainActivityLambda1429(
    val editText: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val index: Int,
    val activity: MainActivity,
    val textView: TextView
) : () -> Any? {
    override fun invoke(): Any? = MainActivity.lambda1429(editText, editText2, editText3, index, activity, textView)
}
