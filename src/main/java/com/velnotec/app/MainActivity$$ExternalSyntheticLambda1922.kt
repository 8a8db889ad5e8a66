/*
 * A no-argument function object that passes two shared object boxes, two shared flag boxes, a
 * shared integer box, the activity and a text view to one static MainActivity method, and returns
 * its result.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1922`(
    @JvmField val `f$0`: Ref.ObjectRef<*>,
    @JvmField val `f$1`: Ref.ObjectRef<*>,
    @JvmField val `f$2`: Ref.BooleanRef,
    @JvmField val `f$3`: Ref.BooleanRef,
    @JvmField val `f$4`: Ref.IntRef,
    @JvmField val `f$5`: MainActivity,
    @JvmField val `f$6`: TextView
) : () -> Any? {
    /**
     * Every call hands over the same box instances, so state written during one call is what the
     * next call reads.
     */
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$dY3EMO5_dhKDnN9_VdDB1HpskCQ`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`
        )
    }
}
