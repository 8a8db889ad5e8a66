/*
 * Forwards a two-argument call to MainActivity.onTextStatusResult with a text view, the activity,
 * two strings and two Ref holders before both call arguments.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Passes the captured view and state with both callback arguments to MainActivity. */
class TextStatusCallback(
    val textView: TextView,
    val activity: MainActivity,
    val value: String,
    val value2: String,
    val booleanRef: Ref.BooleanRef,
    val objectRef: Ref.ObjectRef<Any?>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Ref updates persist between calls.
        return MainActivity.onTextStatusResult(textView, activity, value, value2, booleanRef, objectRef, first, second as String?)
    }
}
