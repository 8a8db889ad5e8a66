/*
 * A no-argument function object that passes the activity, a layout, three shared object boxes, two
 * text views and a callback to one static MainActivity method, and returns its result.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda2068`(
    @JvmField val `f$0`: MainActivity,
    @JvmField val `f$1`: LinearLayout,
    @JvmField val `f$2`: Ref.ObjectRef<*>,
    @JvmField val `f$3`: Ref.ObjectRef<*>,
    @JvmField val `f$4`: TextView,
    @JvmField val `f$5`: TextView,
    @JvmField val `f$6`: Ref.ObjectRef<*>,
    @JvmField val `f$7`: () -> Unit
) : () -> Any? {
    /**
     * The three object boxes are shared, so a value the target stores in one of them stays there
     * for later calls.
     */
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$ckRD57pU4WDDh74l6tcQE_hAMvQ`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`
        )
    }
}
