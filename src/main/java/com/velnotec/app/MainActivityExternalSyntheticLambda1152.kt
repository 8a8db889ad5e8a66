/*
 * Holds nine captured values, including a LiveKit SurfaceViewRenderer and a Function0 callback,
 * and on invoke passes them in field order to MainActivity.lambda$renderTrafficGrid$1153,
 * returning its result.
 */
package com.velnotec.app

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import io.livekit.android.renderer.SurfaceViewRenderer

/**
 * f$2 and f$7 are primitives fixed at construction, while the layouts, renderer and callback are
 * shared references whose state can change before invoke runs.
 */
class MainActivityExternalSyntheticLambda1152(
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
        return MainActivity.`lambda$renderTrafficGrid$1153`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`)
    }
}
