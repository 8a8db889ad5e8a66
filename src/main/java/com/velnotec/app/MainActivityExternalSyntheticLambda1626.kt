/*
 * Captures thirty-three values at construction and on invoke forwards every one, in constructor
 * order, to a single static MainActivity method, returning its result. The values are chiefly
 * eighteen EditText views, plus a TextView, shared Ref boxes, a fixed Int, the MainActivity, a
 * LinearLayout and a Function0 callback. No work happens here beyond that hand-off, so all
 * behaviour depends on the target.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Parameter order and field numbering line up one to one: the n-th constructor parameter becomes
 * f$n and is passed as argument n. The target depends on that alignment.
 */
class `MainActivity$$ExternalSyntheticLambda1626`(editText: EditText?, textView: TextView?, editText2: EditText?, editText3: EditText?, booleanRef: Ref.BooleanRef?, editText4: EditText?, i: Int, objectRef: Ref.ObjectRef<*>?, objectRef2: Ref.ObjectRef<*>?, objectRef3: Ref.ObjectRef<*>?, booleanRef2: Ref.BooleanRef?, objectRef4: Ref.ObjectRef<*>?, editText5: EditText?, editText6: EditText?, editText7: EditText?, editText8: EditText?, editText9: EditText?, editText10: EditText?, editText11: EditText?, editText12: EditText?, editText13: EditText?, editText14: EditText?, editText15: EditText?, editText16: EditText?, editText17: EditText?, objectRef5: Ref.ObjectRef<*>?, objectRef6: Ref.ObjectRef<*>?, intRef: Ref.IntRef?, objectRef7: Ref.ObjectRef<*>?, editText18: EditText?, mainActivity: MainActivity?, linearLayout: LinearLayout?, function0: Function0<*>?) : () -> Any? {
    @JvmField val `f$0`: EditText? = editText
    @JvmField val `f$1`: TextView? = textView
    @JvmField val `f$2`: EditText? = editText2
    @JvmField val `f$3`: EditText? = editText3
    @JvmField val `f$4`: Ref.BooleanRef? = booleanRef
    @JvmField val `f$5`: EditText? = editText4
    /**
     * f$6 is an Int copied when this object is built, so it stays fixed for the object's lifetime.
     * The Ref fields around it, by contrast, can change between construction and invoke.
     */
    @JvmField val `f$6`: Int = i
    @JvmField val `f$7`: Ref.ObjectRef<*>? = objectRef
    @JvmField val `f$8`: Ref.ObjectRef<*>? = objectRef2
    @JvmField val `f$9`: Ref.ObjectRef<*>? = objectRef3
    @JvmField val `f$10`: Ref.BooleanRef? = booleanRef2
    @JvmField val `f$11`: Ref.ObjectRef<*>? = objectRef4
    /**
     * f$12 to f$24 are thirteen EditText fields in a row with the same type, and only their
     * position distinguishes them. Inserting or removing one shifts every later field, so the
     * target's parameters must change to match.
     */
    @JvmField val `f$12`: EditText? = editText5
    @JvmField val `f$13`: EditText? = editText6
    @JvmField val `f$14`: EditText? = editText7
    @JvmField val `f$15`: EditText? = editText8
    @JvmField val `f$16`: EditText? = editText9
    @JvmField val `f$17`: EditText? = editText10
    @JvmField val `f$18`: EditText? = editText11
    @JvmField val `f$19`: EditText? = editText12
    @JvmField val `f$20`: EditText? = editText13
    @JvmField val `f$21`: EditText? = editText14
    @JvmField val `f$22`: EditText? = editText15
    @JvmField val `f$23`: EditText? = editText16
    @JvmField val `f$24`: EditText? = editText17
    @JvmField val `f$25`: Ref.ObjectRef<*>? = objectRef5
    @JvmField val `f$26`: Ref.ObjectRef<*>? = objectRef6
    @JvmField val `f$27`: Ref.IntRef? = intRef
    @JvmField val `f$28`: Ref.ObjectRef<*>? = objectRef7
    /**
     * f$29 is one more EditText, kept apart from that run and placed after the IntRef and
     * ObjectRef fields.
     */
    @JvmField val `f$29`: EditText? = editText18
    @JvmField val `f$30`: MainActivity? = mainActivity
    @JvmField val `f$31`: LinearLayout? = linearLayout
    /**
     * The Function0 in f$32 is only passed along; whether and when it runs is up to the target.
     */
    @JvmField val `f$32`: Function0<*>? = function0

    /**
     * Returns exactly what the target returns, typed as Any? to match () -> Any?.
     */
    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$rXLnFSYuyzINmFz9UdRnNFAAFAk`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, `f$20`, `f$21`, `f$22`, `f$23`, `f$24`, `f$25`, `f$26`, `f$27`, `f$28`, `f$29`, `f$30`, `f$31`, `f$32`)
    }
}
