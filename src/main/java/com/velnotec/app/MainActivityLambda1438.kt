/*
 * Holds a layout, the activity, a list, a shared counter, a string and an object holder, and
 * passes them to MainActivity.lambda1438 when invoked.
 */
package com.velnotec.app

import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class MainActivityLambda1438(
    val linearLayout: LinearLayout,
    val activity: MainActivity,
    val list: List<*>,
    val count: Ref.IntRef,
    val text: String,
    val first: Ref.ObjectRef<*>
) : () -> Any? {
    override fun invoke(): Any? = MainActivity.lambda1438(linearLayout, activity, list, count, text, first)
}
