/*
 * Adapts a two-argument row result into a call to MainActivity.onMessageDbRowResult, along with
 * the row's line, card and three text views.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.functions.Function2

class MessageDbRowCallback(
    val line: LinearLayout,
    val did: TextView,
    val activity: MainActivity,
    val ftid: TextView,
    val card: LinearLayout,
    val tid: TextView,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // The second argument must be a String, or the cast throws before the handler is reached.
        return MainActivity.onMessageDbRowResult(
            line,
            did,
            activity,
            ftid,
            card,
            tid,
            p1,
            p2 as String
        )
    }
}
