/*
 * A no-argument function object that passes two JSON objects, the activity, a flag and a callback
 * to one static MainActivity method.
 */
package com.velnotec.app

import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda2088`(
    @JvmField val `f$0`: JSONObject,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: JSONObject,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: () -> Unit
) : () -> Any? {
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$FXcB3jILa74Hc1UPoq6zsa3df_M`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`
        )
    }
}
