/*
 * Stores eight captured values and, when invoked with no arguments, calls
 * MainActivity.lambda$maybeShowOtpDialog$21 with them in field order, returning its result
 * unchanged; f$2 and f$5 are primitives and cannot be null.
 */
package com.velnotec.app

import android.widget.LinearLayout

import org.json.JSONObject

class MainActivityExternalSyntheticLambda1019(
    @JvmField val `f$0`: LinearLayout?,
    @JvmField val `f$1`: MainActivity?,
    @JvmField val `f$2`: Int,
    @JvmField val `f$3`: JSONObject?,
    @JvmField val `f$4`: Function0<*>?,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: String?,
    @JvmField val `f$7`: String?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$maybeShowOtpDialog$21`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`)
    }
}
