/*
 * A no-argument function object that passes two numbers, the activity, two strings, a flag and a
 * callback, all fixed at construction, to one static MainActivity method.
 */
package com.velnotec.app

class `MainActivity$$ExternalSyntheticLambda1991`(
    @JvmField val `f$0`: Int,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: String,
    @JvmField val `f$3`: String,
    @JvmField val `f$4`: Int,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: () -> Unit
) : () -> Any? {
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$1r_WkPkxWwmdq_MgpJs9edz_ZEM`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`
        )
    }
}
