/*
 * At call time it receives an object and a String and passes them, after eight captured values, to
 * a static MainActivity method whose result it returns. The captured values are a LinearLayout,
 * the MainActivity, an Int, two Booleans, a String, a TextView and a Function0.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda1742`(linearLayout: LinearLayout?, mainActivity: MainActivity?, i: Int, flag: Boolean, flag2: Boolean, str: String?, textView: TextView?, function0: Function0<*>?) : (Any?, String?) -> Any? {
    @JvmField val `f$0`: LinearLayout? = linearLayout
    @JvmField val `f$1`: MainActivity? = mainActivity
    @JvmField val `f$2`: Int = i
    /**
     * f$3 and f$4 are adjacent Booleans fixed at construction, and their order is the only thing
     * that tells the target which is which.
     */
    @JvmField val `f$3`: Boolean = flag
    @JvmField val `f$4`: Boolean = flag2
    @JvmField val `f$5`: String? = str
    @JvmField val `f$6`: TextView? = textView
    @JvmField val `f$7`: Function0<*>? = function0

    override fun invoke(obj: Any?, obj2: String?): Any? {
        return MainActivity.`$r8$lambda$VflI27Q2j1hzNZignAaS0KH7dCA`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, obj, obj2)
    }
}
