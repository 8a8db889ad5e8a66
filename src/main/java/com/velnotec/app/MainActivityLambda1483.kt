/*
 * Takes an optional Int and an optional string and forwards them to MainActivity.lambda1483, along
 * with a layout, a text view, the activity, a MailboxRow, three strings and two booleans.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView

class MainActivityLambda1483(
    val linearLayout: LinearLayout,
    val textView: TextView,
    val activity: MainActivity,
    val row: MainActivity.MailboxRow,
    val text: String,
    val text1: String,
    val text2: String,
    val flag: Boolean,
    val flag2: Boolean
) : (Int?, String?) -> Any? {
    /**
     * Both call arguments are nullable and go to the target unchanged, after the nine stored
     * values.
     */
    override fun invoke(index: Int?, profileImageUrl: String?): Any? = MainActivity.lambda1483(linearLayout, textView, activity, row, text, text1, text2, flag, flag2, index, profileImageUrl)
}
