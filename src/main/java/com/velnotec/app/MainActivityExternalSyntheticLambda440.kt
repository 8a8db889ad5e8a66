/*
 * Captures two strings, a MainActivity, a JSONObject and a Function0. On invoke it calls a
 * class-level MainActivity method with them in field order and returns its result.
 */
package com.velnotec.app

import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda440`(
    @JvmField val `f$0`: String?,
    @JvmField val `f$1`: MainActivity?,
    @JvmField val `f$2`: JSONObject?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: Function0<*>?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$Ud4k7gQgqqJzYJqwDxD3vbltyQs`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`)
    }
}
