/*
 * Captures the same six kinds of values as MainActivity$$ExternalSyntheticLambda1645 but forwards
 * them to a different static MainActivity method. The two objects differ only in which target runs
 * on invoke.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1646`(objectRef: Ref.ObjectRef<*>?, editText: EditText?, linearLayout: LinearLayout?, mainActivity: MainActivity?, linearLayout2: LinearLayout?, function0: Function0<*>?) : () -> Any? {
    @JvmField val `f$0`: Ref.ObjectRef<*>? = objectRef
    @JvmField val `f$1`: EditText? = editText
    @JvmField val `f$2`: LinearLayout? = linearLayout
    @JvmField val `f$3`: MainActivity? = mainActivity
    @JvmField val `f$4`: LinearLayout? = linearLayout2
    @JvmField val `f$5`: Function0<*>? = function0

    /**
     * The ObjectRef in f$0 is shared with its creator, so a value the target stores there stays
     * visible after invoke returns.
     */
    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$32Bwr8jURbb5RMWw5Ado5h8v0zI`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`)
    }
}
