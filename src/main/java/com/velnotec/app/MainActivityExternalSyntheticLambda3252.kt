/*
 * Bundles thirty-two captured values into a one-argument function and hands them, with a
 * MainActivity.PlaceHit, to a class-level MainActivity method. Most of the values are
 * kotlin.jvm.internal.Ref boxes, plus one MainActivity and one plain Boolean. Each box is a shared
 * mutable cell, so whatever the target writes into one is seen by every other holder of the same
 * box. That lets results flow back without a return value.
 */
package com.velnotec.app

import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda3252`(
    @JvmField val `f$0`: Ref.ObjectRef<*>?,
    @JvmField val `f$1`: Ref.ObjectRef<*>?,
    @JvmField val `f$2`: Ref.ObjectRef<*>?,
    @JvmField val `f$3`: Ref.BooleanRef?,
    @JvmField val `f$4`: Ref.ObjectRef<*>?,
    @JvmField val `f$5`: Ref.ObjectRef<*>?,
    @JvmField val `f$6`: Ref.ObjectRef<*>?,
    @JvmField val `f$7`: Ref.BooleanRef?,
    @JvmField val `f$8`: Ref.IntRef?,
    @JvmField val `f$9`: MainActivity?,
    @JvmField val `f$10`: Ref.ObjectRef<*>?,
    @JvmField val `f$11`: Ref.ObjectRef<*>?,
    @JvmField val `f$12`: Ref.ObjectRef<*>?,
    @JvmField val `f$13`: Ref.ObjectRef<*>?,
    @JvmField val `f$14`: Ref.ObjectRef<*>?,
    @JvmField val `f$15`: Ref.BooleanRef?,
    @JvmField val `f$16`: Ref.BooleanRef?,
    @JvmField val `f$17`: Ref.ObjectRef<*>?,
    @JvmField val `f$18`: Ref.ObjectRef<*>?,
    @JvmField val `f$19`: Ref.DoubleRef?,
    @JvmField val `f$20`: Ref.IntRef?,
    @JvmField val `f$21`: Ref.ObjectRef<*>?,
    @JvmField val `f$22`: Ref.ObjectRef<*>?,
    @JvmField val `f$23`: Boolean,
    @JvmField val `f$24`: Ref.ObjectRef<*>?,
    @JvmField val `f$25`: Ref.LongRef?,
    @JvmField val `f$26`: Ref.LongRef?,
    @JvmField val `f$27`: Ref.LongRef?,
    @JvmField val `f$28`: Ref.LongRef?,
    @JvmField val `f$29`: Ref.LongRef?,
    @JvmField val `f$30`: Ref.ObjectRef<*>?,
    @JvmField val `f$31`: Ref.ObjectRef<*>?
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // The argument is cast to PlaceHit?, so null passes but any other non-null type throws
        // ClassCastException. Fields go in constructor order, which must match the target's
        // parameters.
        return MainActivity.`$r8$lambda$LXIDYuGL_wUyuZzSHCsmCirPAjc`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, `f$20`, `f$21`, `f$22`, `f$23`, `f$24`, `f$25`, `f$26`, `f$27`, `f$28`, `f$29`, `f$30`, `f$31`, obj as MainActivity.PlaceHit?)
    }
}
