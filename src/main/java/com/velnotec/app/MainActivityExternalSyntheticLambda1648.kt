/*
 * Has the same six captured values and ordering as the two classes before it, but invoke routes
 * them to yet another static MainActivity method and returns that method's result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1648`(objectRef: Ref.ObjectRef<*>?, editText: EditText?, linearLayout: LinearLayout?, mainActivity: MainActivity?, linearLayout2: LinearLayout?, function0: Function0<*>?) : () -> Any? {
    @JvmField val `f$0`: Ref.ObjectRef<*>? = objectRef
    @JvmField val `f$1`: EditText? = editText
    @JvmField val `f$2`: LinearLayout? = linearLayout
    @JvmField val `f$3`: MainActivity? = mainActivity
    @JvmField val `f$4`: LinearLayout? = linearLayout2
    @JvmField val `f$5`: Function0<*>? = function0

    /**
     * f$5 is a Function0 passed through untouched; invoke itself never calls it and leaves that to
     * the target.
     */
    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$KiwNl9yxw0esNI8XoWxYr29LYHQ`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`)
    }
}
