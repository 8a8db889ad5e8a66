/*
 * On invoke, passes the activity, a TextView, two layouts, a flag, a callback, a LiveKit renderer,
 * an Int and a FrameLayout to MainActivity.lambda$renderTrafficGrid$18 in field order.
 */
package com.velnotec.app

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import io.livekit.android.renderer.SurfaceViewRenderer

/**
 * Here the TextView comes second, before the layouts, so f$3 is the Boolean and f$7 the Int;
 * keeping this order is required for each value to reach the right parameter.
 */
class MainActivityExternalSyntheticLambda1160(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: TextView?,
    @JvmField val `f$2`: LinearLayout?,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: LinearLayout?,
    @JvmField val `f$5`: Function0<*>?,
    @JvmField val `f$6`: SurfaceViewRenderer?,
    @JvmField val `f$7`: Int,
    @JvmField val `f$8`: FrameLayout?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$renderTrafficGrid$18`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`)
    }
}
