/*
 * Holds the MainActivity, an Int, a String, a TextView and a Function0, all fixed at construction.
 * On invoke it passes them in order to a static MainActivity method and returns its result.
 */
package com.velnotec.app

import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda1756`(mainActivity: MainActivity?, i: Int, str: String?, textView: TextView?, function0: Function0<*>?) : () -> Any? {
    @JvmField val `f$0`: MainActivity? = mainActivity
    @JvmField val `f$1`: Int = i
    @JvmField val `f$2`: String? = str
    @JvmField val `f$3`: TextView? = textView
    @JvmField val `f$4`: Function0<*>? = function0

    /**
     * Each invoke sends the same five references, so repeated calls differ only through state the
     * target itself reads or changes.
     */
    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$3jN9Dfm8hcF2AQcBiLkf2HL_4BY`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`)
    }
}
