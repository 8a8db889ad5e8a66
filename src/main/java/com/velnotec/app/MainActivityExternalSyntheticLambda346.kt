/*
 * Captures two LinearLayouts, a TextView, a MainActivity, a Double and a String, plus Int, object
 * and Boolean Ref boxes, for a two-argument function backed by a class-level MainActivity method.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda346`(
    @JvmField val `f$0`: LinearLayout?,
    @JvmField val `f$1`: LinearLayout?,
    @JvmField val `f$2`: TextView?,
    @JvmField val `f$3`: Ref.IntRef?,
    @JvmField val `f$4`: Ref.ObjectRef<*>?,
    @JvmField val `f$5`: MainActivity?,
    @JvmField val `f$6`: Double,
    @JvmField val `f$7`: String?,
    @JvmField val `f$8`: Ref.BooleanRef?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // The Ref boxes are shared cells, so changes the target makes to them persist across later
        // calls of this same instance.
        return MainActivity.`$r8$lambda$lJqFyfHIa_0feJB_ILnaGV3fd3s`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, obj, obj2 as String?)
    }
}
