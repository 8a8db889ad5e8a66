/*
 * Bundles twelve captured values: shared Ref boxes, a Function1 callback, a TextView, an EditText,
 * a LinearLayout, a RegDraft and the MainActivity. On invoke it forwards them in order to a static
 * MainActivity method and returns its result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1585`(booleanRef: Ref.BooleanRef?, textView: TextView?, mainActivity: MainActivity?, regDraft: MainActivity.RegDraft?, objectRef: Ref.ObjectRef<*>?, objectRef2: Ref.ObjectRef<*>?, function1: Function1<*, *>?, editText: EditText?, objectRef3: Ref.ObjectRef<*>?, objectRef4: Ref.ObjectRef<*>?, linearLayout: LinearLayout?, booleanRef2: Ref.BooleanRef?) : () -> Any? {
    /**
     * The Ref.BooleanRef and Ref.ObjectRef fields are shared mutable boxes. If the target writes
     * to their element, every other holder of the same box sees the change, unlike a plain
     * captured value.
     */
    @JvmField val `f$0`: Ref.BooleanRef? = booleanRef
    @JvmField val `f$1`: TextView? = textView
    @JvmField val `f$2`: MainActivity? = mainActivity
    @JvmField val `f$3`: MainActivity.RegDraft? = regDraft
    @JvmField val `f$4`: Ref.ObjectRef<*>? = objectRef
    @JvmField val `f$5`: Ref.ObjectRef<*>? = objectRef2
    /**
     * The Function1 is only passed through; invoke never calls it itself.
     */
    @JvmField val `f$6`: Function1<*, *>? = function1
    @JvmField val `f$7`: EditText? = editText
    @JvmField val `f$8`: Ref.ObjectRef<*>? = objectRef3
    @JvmField val `f$9`: Ref.ObjectRef<*>? = objectRef4
    @JvmField val `f$10`: LinearLayout? = linearLayout
    @JvmField val `f$11`: Ref.BooleanRef? = booleanRef2

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$OU7vB1aBt_eBLOHAFKTCv6baMyk`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`)
    }
}
