/*
 * On invoke, forwards the activity, two strings, two Int values and a layout to
 * MainActivity.lambda$loadSellResults$1088 in field order, returning its result; f$2 and f$5
 * cannot be null.
 */
package com.velnotec.app

import android.widget.LinearLayout

class MainActivityExternalSyntheticLambda1087(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: String?,
    @JvmField val `f$2`: Int,
    @JvmField val `f$3`: LinearLayout?,
    @JvmField val `f$4`: String?,
    @JvmField val `f$5`: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$loadSellResults$1088`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`)
    }
}
