/*
 * Captures seven values and acts as a two-argument callback that forwards them, followed by both
 * call arguments, to MainActivity.lambda$loadSellResults$1087.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout

import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda1086(
    @JvmField val `f$0`: LinearLayout?,
    @JvmField val `f$1`: Ref.LongRef?,
    @JvmField val `f$2`: Ref.LongRef?,
    @JvmField val `f$3`: MainActivity?,
    @JvmField val `f$4`: MainActivity.SellDraft?,
    @JvmField val `f$5`: EditText?,
    @JvmField val `f$6`: LinearLayout?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // obj2 is cast to String?, so null passes but any other non-String value throws
        // ClassCastException; f$1 and f$2 are Ref.LongRef boxes whose longs persist across calls.
        return MainActivity.`lambda$loadSellResults$1087`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, obj, obj2 as String?)
    }
}
