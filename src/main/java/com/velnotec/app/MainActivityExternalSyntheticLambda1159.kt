/*
 * Captures nine values, with a LiveKit SurfaceViewRenderer among them, and on invoke forwards them
 * unchanged in field order to MainActivity.lambda$renderTrafficGrid$1160, returning whatever it
 * returns.
 */
package com.velnotec.app

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import io.livekit.android.renderer.SurfaceViewRenderer

/**
 * The view fields and renderer are references to the same live objects the enclosing code holds,
 * so the target acts on their state at invoke time, not at construction.
 */
class MainActivityExternalSyntheticLambda1159(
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
        return MainActivity.`lambda$renderTrafficGrid$1160`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`)
    }
}
