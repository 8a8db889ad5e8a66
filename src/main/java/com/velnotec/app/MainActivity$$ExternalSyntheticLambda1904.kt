/*
 * Passes a layout, the activity, two shared integer boxes, a number, a callback and both call
 * arguments to one static MainActivity method, and returns its result.
 */
package com.velnotec.app

import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1904`(
    @JvmField val `f$0`: LinearLayout,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: Ref.IntRef,
    @JvmField val `f$3`: Ref.IntRef,
    @JvmField val `f$4`: Int,
    @JvmField val `f$5`: () -> Unit
) : (Any?, Any?) -> Any? {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return MainActivity.`$r8$lambda$q8k3JcItfVuHQhy1_Jzxe3zlGJ4`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            p1,
            p2 as String
        )
    }
}
