/*
 * Captures a MainActivity.MailboxRow, a MainActivity and three strings, and calls a class-level
 * MainActivity method with them in field order.
 */
package com.velnotec.app

class `MainActivity$$ExternalSyntheticLambda603`(
    @JvmField val `f$0`: MainActivity.MailboxRow?,
    @JvmField val `f$1`: MainActivity?,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: String?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$K042HudJLvmfUApH0ltosZBnD1g`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`)
    }
}
