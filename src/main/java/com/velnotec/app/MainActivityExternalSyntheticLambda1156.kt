/*
 * On invoke, hands the activity, two layouts, a flag, a callback, a LiveKit renderer, a TextView,
 * an Int and a FrameLayout to MainActivity.lambda$renderTrafficGrid$1157 in that order.
 */
package com.velnotec.app

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import io.livekit.android.renderer.SurfaceViewRenderer

/**
 * f$1 and f$3 are both LinearLayout, so their constructor order alone decides which layout the
 * target receives in each position; f$2 and f$7 cannot be null.
 */
class MainActivityExternalSyntheticLambda1156(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: LinearLayout?,
    @JvmField val `f$2`: Boolean,
    @JvmField val `f$3`: LinearLayout?,
    @JvmField val `f$4`: Function0<*>?,
    @JvmField val `f$5`: SurfaceViewRenderer?,
    @JvmField val `f$6`: TextView?,
    @JvmField val `f$7`: Int,
    @JvmField val `f$8`: FrameLayout?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$renderTrafficGrid$1157`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`)
    }
}
