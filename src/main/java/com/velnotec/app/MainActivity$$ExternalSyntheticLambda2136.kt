/*
 * A no-argument function object that passes a string, the activity, a MailboxRow, three more
 * strings, two flags and a number to one static MainActivity method, and returns its result.
 */
package com.velnotec.app

class `MainActivity$$ExternalSyntheticLambda2136`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: MainActivity.MailboxRow,
    @JvmField val `f$3`: String,
    @JvmField val `f$4`: String,
    @JvmField val `f$5`: String,
    @JvmField val `f$6`: Boolean,
    @JvmField val `f$7`: Boolean,
    @JvmField val `f$8`: Int
) : () -> Any? {
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$Sk2d64GA52C2VybPs8yYUmmX4nU`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`,
            `f$8`
        )
    }
}
