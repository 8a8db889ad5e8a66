/*
 * Holds a sell draft, eight input widgets, the activity and a TextView, and on invoke passes all
 * eleven in field order to MainActivity.lambda$renderSellFields$1084, returning that call's
 * result.
 */
package com.velnotec.app

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

/**
 * Five CheckBox and three EditText fields share types, so only the order of constructor arguments
 * decides which widget reaches which parameter of the target.
 */
class MainActivityExternalSyntheticLambda1083(
    @JvmField val `f$0`: MainActivity.SellDraft?,
    @JvmField val `f$1`: CheckBox?,
    @JvmField val `f$2`: EditText?,
    @JvmField val `f$3`: EditText?,
    @JvmField val `f$4`: EditText?,
    @JvmField val `f$5`: CheckBox?,
    @JvmField val `f$6`: CheckBox?,
    @JvmField val `f$7`: CheckBox?,
    @JvmField val `f$8`: CheckBox?,
    @JvmField val `f$9`: MainActivity?,
    @JvmField val `f$10`: TextView?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$renderSellFields$1084`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`)
    }
}
