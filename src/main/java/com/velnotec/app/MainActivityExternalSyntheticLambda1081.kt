/*
 * On invoke, forwards a sell draft, two text fields, a checkbox, the activity, a flag, a map and a
 * TextView to MainActivity.lambda$renderSellFields$1082 in field order.
 */
package com.velnotec.app

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

/**
 * f$5 is a plain Boolean fixed when the object is built, while the draft and widgets are shared
 * references whose state may change before invoke runs.
 */
class MainActivityExternalSyntheticLambda1081(
    @JvmField val `f$0`: MainActivity.SellDraft?,
    @JvmField val `f$1`: EditText?,
    @JvmField val `f$2`: EditText?,
    @JvmField val `f$3`: CheckBox?,
    @JvmField val `f$4`: MainActivity?,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: Map<*, *>?,
    @JvmField val `f$7`: TextView?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$renderSellFields$1082`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`)
    }
}
