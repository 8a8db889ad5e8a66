/*
 * Calls MainActivity.onMailboxRowRefresh with a mailbox row and its url, stage, rid and marker
 * flags when invoked.
 */
package com.velnotec.app

import kotlin.jvm.functions.Function0

class MailboxRowRefreshCallback(
    val activity: MainActivity,
    val x: MainActivity.MailboxRow,
    val url: String,
    val stage: String,
    val rid: String,
    val markerSent: Boolean,
    val markerCust: Boolean,
) : Function0<Any?> {
    /**
     * Every value is captured at construction, so each refresh reuses the same row data.
     */
    override fun invoke(): Any? {
        return MainActivity.onMailboxRowRefresh(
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
