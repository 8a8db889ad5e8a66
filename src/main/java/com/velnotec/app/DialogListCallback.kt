/*
 * Forwards a two-argument call to MainActivity.onDialogListResult with the activity, a string, two
 * Ref holders, an int, a Dialog, a text view, a layout and a callback, then both call arguments.
 */
package com.velnotec.app

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Passes the captured dialog, views and state with both callback arguments to MainActivity. */
class DialogListCallback(
    val activity: MainActivity,
    val value: String,
    val objectRef: Ref.ObjectRef<Any?>,
    val intValue: Int,
    val intRef: Ref.IntRef,
    val dialog: Dialog,
    val textView: TextView,
    val layout: LinearLayout,
    val callback: (Any?) -> Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // A non-String second throws here.
        return MainActivity.onDialogListResult(activity, value, objectRef, intValue, intRef, dialog, textView, layout, callback, first, second as String?)
    }
}
