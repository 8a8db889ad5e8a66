/*
 * Each no-argument invoke calls MainActivity.onTimedInput with an IntRef and a LongRef, each
 * followed by a fixed value, then the list, activity, edit text and text view.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Passes the captured counters, list and views to MainActivity. */
class TimedInputAction(
    val intRef: Ref.IntRef,
    val intValue: Int,
    val longRef: Ref.LongRef,
    val longValue: Long,
    val list: List<*>,
    val activity: MainActivity,
    val editText: EditText,
    val textView: TextView
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Both Ref holders are shared, so their updates persist across invokes.
        return MainActivity.onTimedInput(intRef, intValue, longRef, longValue, list, activity, editText, textView)
    }
}
