/*
 * A no-argument function object that passes a layout, the activity, a string, a number, a second
 * layout and another string to one static MainActivity method.
 */
package com.velnotec.app

import android.widget.LinearLayout

class `MainActivity$$ExternalSyntheticLambda201`(
    @JvmField val `f$0`: LinearLayout,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: String,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: LinearLayout,
    @JvmField val `f$5`: String
) : () -> Any? {
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$955JS_Wmqe2_02wxG4OJGyF28iQ`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`
        )
    }
}
