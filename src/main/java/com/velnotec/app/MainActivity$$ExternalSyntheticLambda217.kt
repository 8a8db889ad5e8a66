/*
 * A no-argument function object that hands a string, the activity, a JSON object, a number and
 * another string to one static MainActivity method.
 */
package com.velnotec.app

import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda217`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: JSONObject,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: String
) : () -> Any? {
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$7GSoj5SbhC1J5kTt2V3OoOtzNSU`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`)
    }
}
