/*
 * Forwards a two-argument call to MainActivity.onPlaceHitsResult with twenty-six constructor
 * values, then both call arguments. Nineteen of those values are Ref holders: nine ObjectRefs,
 * five LongRefs, two IntRefs, two BooleanRefs and a DoubleRef. Whatever the handler writes to them
 * persists across repeated calls and is seen by anything else holding the same Refs. The other
 * seven references do not change: intValue, the activity, two PlaceHits, a string, a callback and
 * a flag.
 */
package com.velnotec.app

import kotlin.jvm.internal.Ref

/** Passes the captured places and state with both callback arguments to MainActivity. */
class PlaceHitsCallback(
    val intValue: Int,
    val intRef: Ref.IntRef,
    val booleanRef: Ref.BooleanRef,
    val objectRef: Ref.ObjectRef<Any?>,
    val objectRef2: Ref.ObjectRef<Any?>,
    val objectRef3: Ref.ObjectRef<Any?>,
    val activity: MainActivity,
    val hit: MainActivity.PlaceHit,
    val hit2: MainActivity.PlaceHit,
    val objectRef4: Ref.ObjectRef<Any?>,
    val value: String,
    val objectRef5: Ref.ObjectRef<Any?>,
    val callback: () -> Any?,
    val doubleRef: Ref.DoubleRef,
    val intRef2: Ref.IntRef,
    val booleanRef2: Ref.BooleanRef,
    val objectRef6: Ref.ObjectRef<Any?>,
    val objectRef7: Ref.ObjectRef<Any?>,
    val flag: Boolean,
    val objectRef8: Ref.ObjectRef<Any?>,
    val longRef: Ref.LongRef,
    val longRef2: Ref.LongRef,
    val longRef3: Ref.LongRef,
    val longRef4: Ref.LongRef,
    val longRef5: Ref.LongRef,
    val objectRef9: Ref.ObjectRef<Any?>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Arguments follow constructor order exactly; the cast throws ClassCastException for a
        // non-String second.
        return MainActivity.onPlaceHitsResult(intValue, intRef, booleanRef, objectRef, objectRef2, objectRef3, activity, hit, hit2, objectRef4, value, objectRef5, callback, doubleRef, intRef2, booleanRef2, objectRef6, objectRef7, flag, objectRef8, longRef, longRef2, longRef3, longRef4, longRef5, objectRef9, first, second as String?)
    }
}
