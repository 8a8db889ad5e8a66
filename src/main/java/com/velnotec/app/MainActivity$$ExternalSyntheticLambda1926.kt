/*
 * A no-argument function object that passes an integer box, a fixed number, a list, two object
 * boxes, two flag boxes, the activity and a text view to one static MainActivity method.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1926`(
    @JvmField val `f$0`: Ref.IntRef,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: List<*>,
    @JvmField val `f$3`: Ref.ObjectRef<*>,
    @JvmField val `f$4`: Ref.ObjectRef<*>,
    @JvmField val `f$5`: Ref.BooleanRef,
    @JvmField val `f$6`: Ref.BooleanRef,
    @JvmField val `f$7`: MainActivity,
    @JvmField val `f$8`: TextView
) : () -> Any? {
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$4vFFX_iaGdMAIgSwBGUWhRc4zVA`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`,
            `f$8`
        )
    }
}
