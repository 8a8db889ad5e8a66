/*
 * Turns a two-argument call into one MainActivity.onListLoaded call, with the constructor values
 * first and the call arguments last.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Passes the captured views and state with both callback arguments to MainActivity. */
class ListLoadCallback(
    val textView: TextView,
    val activity: MainActivity,
    val value: String,
    val intValue: Int,
    val intRef: Ref.IntRef,
    val layout: LinearLayout,
    val objectRef: Ref.ObjectRef<Any?>,
    val callback: (Any?) -> Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // The cast lets null through but throws ClassCastException if second is any non-String
        // object.
        return MainActivity.onListLoaded(textView, activity, value, intValue, intRef, layout, objectRef, callback, first, second as String?)
    }
}
