/*
 * Captures a MainActivity.PlaceHit, a MainActivity, a MainActivity.MailboxRow, three strings and
 * two flags. On invoke it passes them unchanged to a class-level MainActivity method and returns
 * its result.
 */
package com.velnotec.app

class `MainActivity$$ExternalSyntheticLambda654`(
    @JvmField val `f$0`: MainActivity.PlaceHit?,
    @JvmField val `f$1`: MainActivity?,
    @JvmField val `f$2`: MainActivity.MailboxRow?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: String?,
    @JvmField val `f$5`: String?,
    @JvmField val `f$6`: Boolean,
    @JvmField val `f$7`: Boolean
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$sEVk_ZC7tvAm_kbDm4XvdKaL23Y`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`)
    }
}
