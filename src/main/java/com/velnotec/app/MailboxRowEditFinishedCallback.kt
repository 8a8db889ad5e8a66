/*
 * Calls MainActivity.onMailboxRowEditFinished with a mailbox row and its url, stage, rid and
 * marker flags when invoked without arguments.
 */
package com.velnotec.app

import kotlin.jvm.functions.Function0

class MailboxRowEditFinishedCallback(
    val activity: MainActivity,
    val x: MainActivity.MailboxRow,
    val url: String,
    val stage: String,
    val rid: String,
    val markerSent: Boolean,
    val markerCust: Boolean,
) : Function0<Any?> {
    /**
     * All arguments are fixed at construction, so repeated invocations pass identical values.
     */
    override fun invoke(): Any? {
        return MainActivity.onMailboxRowEditFinished(
            activity,
            x,
            url,
            stage,
            rid,
            markerSent,
            markerCust
        )
    }
}
