/*
 * On invoke, forwards the activity, two Function1 callbacks, an ObjectRef box, a BooleanRef flag,
 * a text field and a layout to MainActivity.lambda$expandState$1111. The Ref boxes are shared
 * mutable holders, so anything the target writes into them stays visible to other code holding the
 * same box.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout

import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda1110(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: Function1<*, *>?,
    @JvmField val `f$2`: Ref.ObjectRef<*>?,
    @JvmField val `f$3`: Ref.BooleanRef?,
    @JvmField val `f$4`: EditText?,
    @JvmField val `f$5`: LinearLayout?,
    @JvmField val `f$6`: Function1<*, *>?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$expandState$1111`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
    }
}
