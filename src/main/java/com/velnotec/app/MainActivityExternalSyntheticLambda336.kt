/*
 * Captures a MainActivity, a LinearLayout, two strings, a flag, an Int and a Function0, then
 * forwards them with both call arguments to a class-level MainActivity method.
 */
package com.velnotec.app

import android.widget.LinearLayout

class `MainActivity$$ExternalSyntheticLambda336`(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: LinearLayout?,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Int,
    @JvmField val `f$5`: String?,
    @JvmField val `f$6`: String?,
    @JvmField val `f$7`: Function0<*>?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Only the second argument is cast, to String?, so a non-String value there throws
        // ClassCastException.
        return MainActivity.`$r8$lambda$zFKbT3DdcSwswdlGNLqsKZiyaMI`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, obj, obj2 as String?)
    }
}
