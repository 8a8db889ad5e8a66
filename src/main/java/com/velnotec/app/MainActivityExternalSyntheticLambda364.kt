/*
 * Captures a TextView, a LinearLayout, a MainActivity, an Int and a String. It forwards them with
 * the untouched first argument and the second cast to String? to a class-level MainActivity
 * method.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda364`(
    @JvmField val `f$0`: TextView?,
    @JvmField val `f$1`: LinearLayout?,
    @JvmField val `f$2`: MainActivity?,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: String?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return MainActivity.`$r8$lambda$Am3HDpXPepPdKQrlZXY_LDXEXdI`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, obj, obj2 as String?)
    }
}
