/*
 * Holds four edit fields, a shared flag holder, a text view, a MailboxRow, a layout, four strings
 * and two booleans, and forwards them all to MainActivity.lambda1322 when invoked.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1322(
    val editText: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val flag: Ref.BooleanRef,
    val textView: TextView,
    val row: MainActivity.MailboxRow,
    val text: String,
    val editText4: EditText,
    val activity: MainActivity,
    val linearLayout: LinearLayout,
    val text1: String,
    val text2: String,
    val text3: String,
    val flag1: Boolean,
    val flag2: Boolean
) : () -> Any? {
    /**
     * Fifteen values are passed by position, so a field added or moved here needs the same change
     * in the target's parameters, or values will land in the wrong slots.
     */
    override fun invoke(): Any? = MainActivity.lambda1322(editText, editText2, editText3, flag, textView, row, text, editText4, activity, linearLayout, text1, text2, text3, flag1, flag2)
}
