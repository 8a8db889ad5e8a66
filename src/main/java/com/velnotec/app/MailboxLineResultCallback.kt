/*
 * Adapts a two-argument result for one mailbox line into a call to
 * MainActivity.onMailboxLineResult, along with that line's container, text view and row state.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.functions.Function2

/**
 * line and tv are the views for a single row and stay bound to that row for this callback's
 * lifetime.
 */
class MailboxLineResultCallback(
    val line: LinearLayout,
    val tv: TextView,
    val activity: MainActivity,
    val x: MainActivity.MailboxRow,
    val url: String,
    val stage: String,
    val rid: String,
    val markerSent: Boolean,
    val markerCust: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // A null or non-String second argument throws at the cast before the handler runs.
        return MainActivity.onMailboxLineResult(
            line,
            tv,
            activity,
            x,
            url,
            stage,
            rid,
            markerSent,
            markerCust,
            p1,
            p2 as String
        )
    }
}
