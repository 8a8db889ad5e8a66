/*
 * Takes a two-argument call and forwards it to MainActivity.lambda1523, adding two layouts, shared
 * flag, Int and object holders, the activity, a text view and a callback.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1523(
    val linearLayout: LinearLayout,
    val flag: Ref.BooleanRef,
    val first: Ref.ObjectRef<*>,
    val activity: MainActivity,
    val linearLayout2: LinearLayout,
    val count: Ref.IntRef,
    val second: Ref.ObjectRef<*>,
    val textView: TextView,
    val callback: () -> Any?
) : (Any?, Any?) -> Any? {
    /**
     * Casting p2 to String? lets null through and throws ClassCastException for any non-String
     * value, so callers must pass a String or null in the second position.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = MainActivity.lambda1523(linearLayout, flag, first, activity, linearLayout2, count, second, textView, callback, p1, p2 as String?)
}
