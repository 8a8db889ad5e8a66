/*
 * Calls MainActivity.onMailboxRowBack with a mailbox row, back, stage, rid and marker flags when
 * invoked.
 */
package com.velnotec.app

import kotlin.jvm.functions.Function0

class MailboxRowBackCallback(
    val activity: MainActivity,
    val x: MainActivity.MailboxRow,
    val back: String,
    val stage: String,
    val rid: String,
    val markerSent: Boolean,
    val markerCust: Boolean,
) : Function0<Any?> {
    /**
     * back takes the argument position that the sibling mailbox callbacks fill with url.
     */
    override fun invoke(): Any? {
        return MainActivity.onMailboxRowBack(
            activity,
            x,
            back,
            stage,
            rid,
            markerSent,
            markerCust
        )
    }
}
