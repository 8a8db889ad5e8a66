/*
 * Captures a MainActivity, an Int, a String, a JSONObject, a flag and a Function0. It replays them
 * unchanged to a class-level MainActivity method whenever invoked.
 */
package com.velnotec.app

import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda487`(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: JSONObject?,
    @JvmField val `f$4`: Boolean,
    @JvmField val `f$5`: Function0<*>?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$0_Yeuk5EIa6MnAIrSs8L948TGiw`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`)
    }
}
