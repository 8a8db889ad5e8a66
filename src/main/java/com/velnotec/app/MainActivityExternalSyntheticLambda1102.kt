/*
 * Holds a mailbox row first and the activity second, then three strings and two flags, and on
 * invoke passes them in that order to MainActivity.lambda$renderMailboxRows$1103, returning its
 * result.
 */
package com.velnotec.app

class MainActivityExternalSyntheticLambda1102(
    @JvmField val `f$0`: MainActivity.MailboxRow?,
    @JvmField val `f$1`: MainActivity?,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: String?,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: Boolean
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$renderMailboxRows$1103`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
    }
}
