/*
 * Adapts a two-argument edit result for a mailbox row into a call to
 * MainActivity.onMailboxRowEditResult, along with the row's line and scroll views.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.ScrollView

import kotlin.jvm.functions.Function2

/**
 * editScroll is the only field here that the other mailbox row callbacks do not also carry.
 */
class MailboxRowEditResultCallback(
    val line: LinearLayout,
    val activity: MainActivity,
    val x: MainActivity.MailboxRow,
    val url: String,
    val stage: String,
    val rid: String,
    val markerSent: Boolean,
    val markerCust: Boolean,
    val editScroll: ScrollView,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // The second argument is cast to String, and a null or non-String value throws before the
        // handler runs.
        return MainActivity.onMailboxRowEditResult(
            line,
            activity,
            x,
            url,
            stage,
            rid,
            markerSent,
            markerCust,
            editScroll,
            p1,
            p2 as String
        )
    }
}
