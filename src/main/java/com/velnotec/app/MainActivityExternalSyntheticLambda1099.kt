/*
 * Captures the activity, a mailbox row, three strings and two flags, and on invoke calls
 * MainActivity.lambda$renderMailboxRows$1100 with them in field order, returning the call's
 * result.
 */
package com.velnotec.app

class MainActivityExternalSyntheticLambda1099(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: MainActivity.MailboxRow?,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: String?,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: Boolean
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$renderMailboxRows$1100`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
    }
}
