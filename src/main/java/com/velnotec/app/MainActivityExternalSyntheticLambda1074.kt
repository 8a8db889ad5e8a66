/*
 * Captures a sell draft, two text fields, a sell field, a string, the activity and a map, and on
 * invoke hands them in that order to MainActivity.lambda$renderSellFields$1075, returning its
 * result.
 */
package com.velnotec.app

import android.widget.EditText

class MainActivityExternalSyntheticLambda1074(
    @JvmField val `f$0`: MainActivity.SellDraft?,
    @JvmField val `f$1`: EditText?,
    @JvmField val `f$2`: EditText?,
    @JvmField val `f$3`: MainActivity.SellField?,
    @JvmField val `f$4`: String?,
    @JvmField val `f$5`: MainActivity?,
    @JvmField val `f$6`: Map<*, *>?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$renderSellFields$1075`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
    }
}
