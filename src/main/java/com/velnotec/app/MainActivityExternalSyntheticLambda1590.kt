/*
 * Carries twenty-seven captured values: mostly shared Ref boxes of several element types, plus
 * three EditText views, a TextView, the MainActivity and one fixed Boolean. On invoke it passes
 * all of them by position to a single static MainActivity method and returns its result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1590`(booleanRef: Ref.BooleanRef?, objectRef: Ref.ObjectRef<*>?, objectRef2: Ref.ObjectRef<*>?, textView: TextView?, editText: EditText?, editText2: EditText?, objectRef3: Ref.ObjectRef<*>?, objectRef4: Ref.ObjectRef<*>?, doubleRef: Ref.DoubleRef?, intRef: Ref.IntRef?, objectRef5: Ref.ObjectRef<*>?, editText3: EditText?, objectRef6: Ref.ObjectRef<*>?, intRef2: Ref.IntRef?, objectRef7: Ref.ObjectRef<*>?, objectRef8: Ref.ObjectRef<*>?, objectRef9: Ref.ObjectRef<*>?, objectRef10: Ref.ObjectRef<*>?, objectRef11: Ref.ObjectRef<*>?, objectRef12: Ref.ObjectRef<*>?, objectRef13: Ref.ObjectRef<*>?, mainActivity: MainActivity?, flag: Boolean, objectRef14: Ref.ObjectRef<*>?, longRef: Ref.LongRef?, longRef2: Ref.LongRef?, longRef3: Ref.LongRef?) : () -> Any? {
    /**
     * Every Ref field (BooleanRef, ObjectRef, DoubleRef, IntRef, LongRef) is a mutable box shared
     * with whoever created it. The target can update those values, and the change stays visible
     * outside this object after invoke returns.
     */
    @JvmField val `f$0`: Ref.BooleanRef? = booleanRef
    @JvmField val `f$1`: Ref.ObjectRef<*>? = objectRef
    @JvmField val `f$2`: Ref.ObjectRef<*>? = objectRef2
    @JvmField val `f$3`: TextView? = textView
    @JvmField val `f$4`: EditText? = editText
    @JvmField val `f$5`: EditText? = editText2
    @JvmField val `f$6`: Ref.ObjectRef<*>? = objectRef3
    @JvmField val `f$7`: Ref.ObjectRef<*>? = objectRef4
    @JvmField val `f$8`: Ref.DoubleRef? = doubleRef
    @JvmField val `f$9`: Ref.IntRef? = intRef
    @JvmField val `f$10`: Ref.ObjectRef<*>? = objectRef5
    @JvmField val `f$11`: EditText? = editText3
    @JvmField val `f$12`: Ref.ObjectRef<*>? = objectRef6
    @JvmField val `f$13`: Ref.IntRef? = intRef2
    @JvmField val `f$14`: Ref.ObjectRef<*>? = objectRef7
    @JvmField val `f$15`: Ref.ObjectRef<*>? = objectRef8
    @JvmField val `f$16`: Ref.ObjectRef<*>? = objectRef9
    @JvmField val `f$17`: Ref.ObjectRef<*>? = objectRef10
    @JvmField val `f$18`: Ref.ObjectRef<*>? = objectRef11
    @JvmField val `f$19`: Ref.ObjectRef<*>? = objectRef12
    @JvmField val `f$20`: Ref.ObjectRef<*>? = objectRef13
    @JvmField val `f$21`: MainActivity? = mainActivity
    /**
     * f$22 is the only plain value here. It is a Boolean copied at construction, so this object
     * never sees later changes to the caller's variable.
     */
    @JvmField val `f$22`: Boolean = flag
    @JvmField val `f$23`: Ref.ObjectRef<*>? = objectRef14
    /**
     * The three LongRef boxes f$24 to f$26 come last and share one type, so only their position
     * tells them apart.
     */
    @JvmField val `f$24`: Ref.LongRef? = longRef
    @JvmField val `f$25`: Ref.LongRef? = longRef2
    @JvmField val `f$26`: Ref.LongRef? = longRef3

    override fun invoke(): Any? {
        // Argument order must match the target's parameter list exactly. Neighbouring fields such
        // as f$14 to f$20 are all Ref.ObjectRef, so a swap would compile and quietly hand the
        // target the wrong box.
        return MainActivity.`$r8$lambda$xAvfBx_TBJ1nxjLTpT6OeWEX9u8`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, `f$20`, `f$21`, `f$22`, `f$23`, `f$24`, `f$25`, `f$26`)
    }
}
