/*
 * Click listener that passes its captured MainActivity, two Ints, a String and a Function0,
 * followed by the clicked View, to a class-level MainActivity method; it returns nothing.
 */
package com.velnotec.app

import android.view.View

class `MainActivity$$ExternalSyntheticLambda409`(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: Function0<*>?
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainActivity.`$r8$lambda$mUf38_u1DMuu5aGesMOFV1UxWVo`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, view)
    }
}
