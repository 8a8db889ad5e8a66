/*
 * Passes a shared ObjectRef box, two strings, a TextView and the activity to
 * MainActivity.lambda$openApplicationWebPage$1115 on invoke, keeping field order f$0 to f$4 and
 * returning the target's result.
 */
package com.velnotec.app

import android.widget.TextView

import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda1114(
    @JvmField val `f$0`: Ref.ObjectRef<*>?,
    @JvmField val `f$1`: String?,
    @JvmField val `f$2`: TextView?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: MainActivity?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$openApplicationWebPage$1115`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`)
    }
}
