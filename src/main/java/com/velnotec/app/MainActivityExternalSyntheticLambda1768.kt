/*
 * Captures twenty values: shared ObjectRef and IntRef boxes, seven TextView views, three
 * LinearLayout views, two SurfaceViewRenderer views, a fixed Int and the MainActivity. On invoke
 * it hands all of them in order to one static MainActivity method and returns its result.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1768`(objectRef: Ref.ObjectRef<*>?, textView: TextView?, intRef: Ref.IntRef?, intRef2: Ref.IntRef?, mainActivity: MainActivity?, i: Int, objectRef2: Ref.ObjectRef<*>?, objectRef3: Ref.ObjectRef<*>?, textView2: TextView?, objectRef4: Ref.ObjectRef<*>?, textView3: TextView?, textView4: TextView?, textView5: TextView?, textView6: TextView?, linearLayout: LinearLayout?, textView7: TextView?, surfaceViewRenderer: SurfaceViewRenderer?, surfaceViewRenderer2: SurfaceViewRenderer?, linearLayout2: LinearLayout?, linearLayout3: LinearLayout?) : () -> Any? {
    @JvmField val `f$0`: Ref.ObjectRef<*>? = objectRef
    @JvmField val `f$1`: TextView? = textView
    /**
     * f$2 and f$3 are separate IntRef boxes. The target can update either, and every holder of the
     * same box sees the change.
     */
    @JvmField val `f$2`: Ref.IntRef? = intRef
    @JvmField val `f$3`: Ref.IntRef? = intRef2
    @JvmField val `f$4`: MainActivity? = mainActivity
    /**
     * f$5 is an Int copied at construction and does not follow later changes to the value it came
     * from.
     */
    @JvmField val `f$5`: Int = i
    @JvmField val `f$6`: Ref.ObjectRef<*>? = objectRef2
    @JvmField val `f$7`: Ref.ObjectRef<*>? = objectRef3
    @JvmField val `f$8`: TextView? = textView2
    @JvmField val `f$9`: Ref.ObjectRef<*>? = objectRef4
    @JvmField val `f$10`: TextView? = textView3
    @JvmField val `f$11`: TextView? = textView4
    @JvmField val `f$12`: TextView? = textView5
    @JvmField val `f$13`: TextView? = textView6
    @JvmField val `f$14`: LinearLayout? = linearLayout
    @JvmField val `f$15`: TextView? = textView7
    /**
     * The two SurfaceViewRenderer fields sit side by side with the same type, as do the TextView
     * fields f$10 to f$13. Only position keeps each one matched to the right parameter of the
     * target.
     */
    @JvmField val `f$16`: SurfaceViewRenderer? = surfaceViewRenderer
    @JvmField val `f$17`: SurfaceViewRenderer? = surfaceViewRenderer2
    @JvmField val `f$18`: LinearLayout? = linearLayout2
    @JvmField val `f$19`: LinearLayout? = linearLayout3

    /**
     * Nothing is checked or transformed here; a null field reaches the target as null.
     */
    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$NXOVbfwgYIiORzoJMjMvV9nQdMU`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`)
    }
}
