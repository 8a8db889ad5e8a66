/*
 * Holds an ObjectRef box, an EditText, two LinearLayout views, the MainActivity and a Function0.
 * On invoke it forwards them in that order to a static MainActivity method and returns its result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1645`(objectRef: Ref.ObjectRef<*>?, editText: EditText?, linearLayout: LinearLayout?, mainActivity: MainActivity?, linearLayout2: LinearLayout?, function0: Function0<*>?) : () -> Any? {
    @JvmField val `f$0`: Ref.ObjectRef<*>? = objectRef
    @JvmField val `f$1`: EditText? = editText
    @JvmField val `f$2`: LinearLayout? = linearLayout
    @JvmField val `f$3`: MainActivity? = mainActivity
    @JvmField val `f$4`: LinearLayout? = linearLayout2
    @JvmField val `f$5`: Function0<*>? = function0

    /**
     * f$2 and f$4 are both LinearLayout, so swapping them would compile yet hand the target the
     * wrong layout.
     */
    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$7u9OrSInLw_PRIq_GitPnDuBvKw`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`)
    }
}
