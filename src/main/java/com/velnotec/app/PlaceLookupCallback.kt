/*
 * Forwards a two-argument call to MainActivity.onPlaceLookupResult with a BooleanRef, text view,
 * activity, ObjectRef and two PlaceHit values ahead of the call arguments.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Passes the captured places and state with both callback arguments to MainActivity. */
class PlaceLookupCallback(
    val booleanRef: Ref.BooleanRef,
    val textView: TextView,
    val activity: MainActivity,
    val objectRef: Ref.ObjectRef<Any?>,
    val hit: MainActivity.PlaceHit,
    val hit2: MainActivity.PlaceHit
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // The cast throws ClassCastException for a non-String second; null passes.
        return MainActivity.onPlaceLookupResult(booleanRef, textView, activity, objectRef, hit, hit2, first, second as String?)
    }
}
