/*
 * Binds a MainActivity, a MainActivity.MailboxRow, three strings and six flags into a no-argument
 * function whose invoke passes them in field order to a class-level MainActivity method.
 */
package com.velnotec.app

class `MainActivity$$ExternalSyntheticLambda3272`(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: MainActivity.MailboxRow?,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: Boolean,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: Boolean,
    @JvmField val `f$7`: Boolean,
    @JvmField val `f$8`: String?,
    @JvmField val `f$9`: Boolean,
    @JvmField val `f$10`: Boolean
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$B58YB60vIzPHwpKdxZoYJUjRKpg`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`)
    }
}
