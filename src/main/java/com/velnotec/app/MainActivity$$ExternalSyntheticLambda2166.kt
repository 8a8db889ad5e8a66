/*
 * A no-argument function object that passes a shared object box, a layout, a list, the activity
 * and a callback to one static MainActivity method.
 */
package com.velnotec.app

import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda2166`(
    @JvmField val `f$0`: Ref.ObjectRef<*>,
    @JvmField val `f$1`: LinearLayout,
    @JvmField val `f$2`: List<*>,
    @JvmField val `f$3`: MainActivity,
    @JvmField val `f$4`: () -> Unit
) : () -> Any? {
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$LcTBPjbRqaabU_rktRB8CwniGh4`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`
        )
    }
}
