/*
 * Forwards a two-argument call to MainActivity.onMailboxRowResult with thirteen constructor
 * values, including a MailboxRow and a list, followed by both call arguments.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Passes the captured mailbox row and views with both callback arguments to MainActivity. */
class MailboxRowCallback(
    val booleanRef: Ref.BooleanRef,
    val layout: LinearLayout,
    val value: String,
    val list: List<*>,
    val activity: MainActivity,
    val row: MainActivity.MailboxRow,
    val intValue: Int,
    val value2: String,
    val value3: String,
    val value4: String,
    val flag: Boolean,
    val flag2: Boolean,
    val textView: TextView
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // booleanRef is a shared holder, so whatever the handler writes to it is seen by later
        // calls; a non-String second throws.
        return MainActivity.onMailboxRowResult(booleanRef, layout, value, list, activity, row, intValue, value2, value3, value4, flag, flag2, textView, first, second as String?)
    }
}
