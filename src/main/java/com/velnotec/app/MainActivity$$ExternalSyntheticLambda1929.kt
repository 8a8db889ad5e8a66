/*
 * A no-argument function object that hands a number, the activity, two strings, a callback and a
 * list to one static MainActivity method, and returns whatever that method returns.
 */
package com.velnotec.app

class `MainActivity$$ExternalSyntheticLambda1929`(
    @JvmField val `f$0`: Int,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: String,
    @JvmField val `f$3`: String,
    @JvmField val `f$4`: () -> Unit,
    @JvmField val `f$5`: List<*>
) : () -> Any? {
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$A15P07W7Bfe8mtIH7R1zVNWyofo`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`
        )
    }
}
