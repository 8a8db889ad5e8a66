/*
 * Click listener that passes eight captured values, then the clicked view, to
 * MainActivity.lambda$openVideoInAppWebView$1138. f$1 is a BooleanRef and f$5 an ObjectRef, so the
 * state they carry is shared with other holders of those boxes and survives between clicks.
 */
package com.velnotec.app

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda1137(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: Ref.BooleanRef?,
    @JvmField val `f$2`: TextView?,
    @JvmField val `f$3`: FrameLayout?,
    @JvmField val `f$4`: TextView?,
    @JvmField val `f$5`: Ref.ObjectRef<*>?,
    @JvmField val `f$6`: Function0<*>?,
    @JvmField val `f$7`: TextView?
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainActivity.`lambda$openVideoInAppWebView$1138`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, view)
    }
}
